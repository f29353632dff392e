package theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import app.ui.theme.ColorPalette
import app.ui.theme.appStyle

// Text of an empty-list view: regular, muted grey.
val Typography.emptyViewTextStyle: TextStyle get() = appStyle(14, color = ColorPalette.mediumGray)
