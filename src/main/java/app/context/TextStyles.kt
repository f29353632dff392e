package app.context

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.ColorPalette
import app.ui.theme.appStyle

// Text styles of the copyable text and of the "copied" popup it shows.

val Typography.copyableText: TextStyle get() = appStyle(14, FontWeight.Medium, ColorPalette.nearBlack)

/**
 * Size 12 against the copyable text's 14, in white.
 */
val Typography.copiedPopupText: TextStyle get() = appStyle(12, FontWeight.Normal, ColorPalette.white)
