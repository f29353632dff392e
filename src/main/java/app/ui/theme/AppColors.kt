package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Colours of the app's views by role, each one a token of [ColorPalette].
 */
object AppColors {

    /**
     * Each getter reads ColorPalette on every access. white, background, navigationBar and
     * buttonBackground all share one token.
     */
    val white: Color get() = ColorPalette.white

    val background: Color get() = ColorPalette.white

    val navigationBar: Color get() = ColorPalette.white

    val bodyText: Color get() = ColorPalette.charcoal

    val buttonBorder: Color get() = ColorPalette.rippleDefault

    val buttonBackground: Color get() = ColorPalette.white

    val emptyViewTextColor: Color get() = ColorPalette.mediumGray
}
