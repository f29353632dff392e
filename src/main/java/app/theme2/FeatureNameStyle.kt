package app.theme2

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The name under a home feature tile (home.ui.features.FeatureItemView). */
fun featureNameStyle(typography: Typography): TextStyle =
    typography.caption.copy(fontSize = 12.sp, fontWeight = FontWeight.Medium)
