package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Dark palette; declared but not applied by the theme.
private val pinFieldColors = darkColors(
    primary = ColorPalette.rippleDefault,
    primaryVariant = ColorPalette.primaryDark,
    secondary = ColorPalette.rippleDefault,
    background = ColorPalette.white,
    surface = ColorPalette.rippleDefault,
    onPrimary = ColorPalette.white,
    onSecondary = ColorPalette.white,
    onSurface = ColorPalette.white,
)

// Light palette used by the theme.
private val keypadColors = lightColors(
    primary = ColorPalette.rippleDefault,
    primaryVariant = ColorPalette.primaryDark,
    secondary = ColorPalette.rippleDefault,
    onPrimary = ColorPalette.white,
    onSecondary = ColorPalette.white,
)

/**
 * Application theme: Material theme with the light palette,
 * the app typography and the app shapes.
 */
@Composable
fun BusinessAppTheme(content: @Composable () -> Unit) {
    // Only the light palette is passed, so colors do not follow the system dark mode. Shapes give
    // small and medium components 4dp corners and large ones square corners. The pinPad, pinDigit
    // and divider accessors return fixed palette values whatever Colors instance they are read
    // from.
    MaterialTheme(
        colors = keypadColors,
        typography = appTypography,
        shapes = topRoundedShape,
        content = { content() },
    )
}

// =========================================================================
// SEMANTIC COLOR ACCESSORS
// =========================================================================

/**
 * Color for pin pad.
 */
val Colors.pinPad: Color get() = ColorPalette.pinPad

/**
 * Color for pin digit.
 */
val Colors.pinDigit: Color get() = ColorPalette.pinDigit

/**
 * Color for divider.
 */
val Colors.divider: Color get() = ColorPalette.divider
