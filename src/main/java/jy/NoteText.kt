package jy

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import app.ui.theme.ColorPalette
import app.ui.theme.appStyle

// An explanatory note beside an info icon: regular, dark grey.
val Typography.noteText: TextStyle get() = appStyle(14, color = ColorPalette.gray)
