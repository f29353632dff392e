package modifiers

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette

/**
 * The content area of a screen drawn under a coloured top bar (microfinance receipts): white, with its top
 * corners rounded. Absent from the tree; written from its one caller.
 */
fun Modifier.screenContent(): Modifier =
    clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)).background(ColorPalette.white)
