package app.ui.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.ColorPalette
import app.ui.theme.appStyle
import androidx.compose.material.Typography as M2Typography
import androidx.compose.material3.Typography as M3Typography

// A statement row's title: regular size, bold.
val M3Typography.boldTextStyle: TextStyle get() = appStyle(14, FontWeight.Bold)

// The line under a list item's title: small, muted grey.
val M2Typography.itemSubtitle: TextStyle get() = appStyle(12, color = ColorPalette.mediumGray)
