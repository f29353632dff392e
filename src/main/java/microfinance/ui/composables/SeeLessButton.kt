/*
 * Provides a pill-shaped text button for use inside a Column, centred horizontally and sitting
 * 14dp below the element above it. Clicks go straight to the caller's onClick.
 */
package microfinance.ui.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette

@Composable
fun ColumnScope.SeeLessButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The caller's modifier is chained after the built-in alignment, padding and tag, so its
    // settings apply on top of them. RoundedCornerShape(50) rounds each corner by half the height,
    // which gives the pill shape.
    TextButton(
        onClick = onClick,
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(top = 14.dp)
            .testTag("tag_see_less_button")
            .then(modifier),
        colors = ButtonDefaults.textButtonColors(
            backgroundColor = ColorPalette.rippleDefault,
            contentColor = ColorPalette.white,
        ),
        shape = RoundedCornerShape(50)
    ) {

    }
}
