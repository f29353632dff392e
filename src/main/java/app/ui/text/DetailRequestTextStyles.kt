package app.ui.text

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import app.ui.theme.captionRegular
import app.ui.theme.headerStyle
import app.ui.theme.sectionTitle

// The detailed statement request's text styles, taken from the app's typography.
val Typography.captionTextStyle: TextStyle get() = captionRegular

/**
 * Reads the M2 headerStyle: 16 sp SemiBold near black, with a 22 sp line height.
 */
val Typography.sectionHeaderStyle: TextStyle get() = headerStyle

val Typography.sectionTitleStyle: TextStyle get() = sectionTitle
