package textstyles

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import app.ui.theme.bodyStyle
import app.ui.theme.captionRegular
import app.ui.theme.headerStyle
import app.ui.theme.labelStyle
import app.ui.theme.titleStyle

// The summary statement request's text styles, taken from the app's typography.
fun header(typography: Typography): TextStyle = typography.headerStyle

fun title(typography: Typography): TextStyle = typography.titleStyle

/**
 * Subtitle uses the regular caption style. All of these are app.ui.theme extensions on material
 * Typography, not material3.
 */
fun subtitle(typography: Typography): TextStyle = typography.captionRegular

fun label(typography: Typography): TextStyle = typography.labelStyle

fun body(typography: Typography): TextStyle = typography.bodyStyle
