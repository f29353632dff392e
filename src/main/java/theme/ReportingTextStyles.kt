package theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.appStyle

// Title at the top of a screen's content: large, bold.
val Typography.screenTitle: TextStyle get() = appStyle(18, FontWeight.Bold)

// The chosen value of a selection row: regular, dark.
val Typography.selectionStyle: TextStyle get() = appStyle(14)
