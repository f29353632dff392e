package app.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.ColorPalette
import app.ui.theme.appStyle

// Text under the scanner frame, drawn over the dark camera preview.
val Typography.footerTextStyle: TextStyle get() = appStyle(14, FontWeight.Medium, ColorPalette.white)
