package app.ui.theme

import androidx.compose.material.Typography as M2Typography
import androidx.compose.material3.Typography as M3Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

// Text styles that the savings, customer-service and registration screens read from the theme,
// in the scale of Type.kt.
val M2Typography.subheadingStyle: TextStyle get() = appStyle(14, FontWeight.SemiBold, ColorPalette.nearBlack)
/**
 * The M2 and M3 values of each pair are identical, so change both together.
 */
val M3Typography.subheadingStyle: TextStyle get() = appStyle(14, FontWeight.SemiBold, ColorPalette.nearBlack)
/**
 * The extension is white, while ComposeColors.buttonStyle is rippleDefault at the same size and
 * weight. Which one applies depends on the call form.
 */
val M2Typography.buttonStyle: TextStyle get() = appStyle(14, FontWeight.SemiBold, ColorPalette.white)
val M3Typography.buttonStyle: TextStyle get() = appStyle(14, FontWeight.SemiBold, ColorPalette.white)
val M2Typography.captionMedium: TextStyle get() = appStyle(12, FontWeight.Medium, ColorPalette.gray)
val M3Typography.captionMedium: TextStyle get() = appStyle(12, FontWeight.Medium, ColorPalette.gray)
/**
 * 12 sp Normal with an 18 sp line height. infoValue below is 14 sp SemiBold with a 20 sp line
 * height.
 */
val M2Typography.infoLabel: TextStyle get() = appStyle(12, FontWeight.Normal, ColorPalette.nearBlack)
val M3Typography.infoLabel: TextStyle get() = appStyle(12, FontWeight.Normal, ColorPalette.nearBlack)
val M2Typography.infoValue: TextStyle get() = appStyle(14, FontWeight.SemiBold, ColorPalette.nearBlack)
val M3Typography.infoValue: TextStyle get() = appStyle(14, FontWeight.SemiBold, ColorPalette.nearBlack)
val M2Typography.sheetMessage: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
val M3Typography.sheetMessage: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
