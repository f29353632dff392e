@file:Suppress("DEPRECATION_ERROR")

package app.ui.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Ripple theme for the PIN pad: default ripple color and 0.8 alpha in every state.
 */
object PinPadRippleTheme : RippleTheme {

    /**
     * Pressed, focused, dragged and hovered all use 0.8, so the ripple looks the same in every
     * interaction state.
     */
    val defaultRippleAlpha: RippleAlpha =
        RippleAlpha(
            pressedAlpha = 0.8f,
            focusedAlpha = 0.8f,
            draggedAlpha = 0.8f,
            hoveredAlpha = 0.8f,
        )

    @Composable
    override fun defaultColor(): Color =
        ColorPalette.rippleDefault

    @Composable
    override fun rippleAlpha(): RippleAlpha =
        defaultRippleAlpha
}
