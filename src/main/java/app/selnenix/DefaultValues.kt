/*
 * Shared sizes, hold limit and colours for the arc button; the expanded size is 12.5% larger than
 * normal.
 */
package app.selnenix

import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette

internal object DefaultValues {

    val sizeNormal = 120.dp

    //size increase 12.5%
    val sizeExpanded = 135.dp

    const val maxHoldMillis = 1000

    val normalDuration = ColorPalette.rippleDefault

    val longDuration = ColorPalette.primaryDark
}
