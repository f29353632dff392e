package app.ui.theme

import androidx.compose.material.Typography as M2Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** The label of a bottom navigation item (ui.bottomnav.BottomNavBar). */
val M2Typography.bottomNavLabel: TextStyle get() = appStyle(11, FontWeight.Medium)
