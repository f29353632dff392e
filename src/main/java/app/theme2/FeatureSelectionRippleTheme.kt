/*
 * Supplies a fixed Compose ripple: color from ColorPalette.success and one shared RippleAlpha
 * instance, so both overrides return identical values every recomposition.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.theme2

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.ColorPalette

object FeatureSelectionRippleTheme : RippleTheme {

    @Composable
    override fun defaultColor(): Color {
        return ColorPalette.success
    }


    /**
     * Dragged, focused and hovered states use 0.2 alpha; pressed uses 0.6.
     */
    val rippleAlphaValue = RippleAlpha(0.2f,0.2f,0.2f,0.6f)

    @Composable
    override fun rippleAlpha(): RippleAlpha {
        return rippleAlphaValue
    }
}
