package app.ui.theme

import androidx.compose.material.Typography as M2Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** The agent QR screen's name and number lines. */
val M2Typography.nameTextStyle: TextStyle get() = appStyle(16, FontWeight.SemiBold, ColorPalette.nearBlack)
/**
 * Delegates to ComposeColors: 12 sp gray with an 18 sp line height.
 */
val M2Typography.numberTextStyle: TextStyle get() = ComposeColors.numberTextStyle(this)
