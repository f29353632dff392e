/*
 * Holds one composable label lambda inside an object, so every caller shares the same instance
 * rather than building a new lambda.
 */
package ui.linkaccount.acknowledge

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.theme.ColorPalette
import app.ui.theme.ComposeColors
import cashmanagement.R

internal object LinkAcknowledgeSingletons {
    /**
     * This is a RowScope content slot that renders the acknowledge string at 14sp in normal
     * weight, always in the disabled palette colour.
     */
    val acknowledgeLambda:
            @Composable
            (RowScope.() -> Unit) =
        {
            Text(
                text = stringResource(R.string.acknowledge_button),
                style = TextStyle(
                    color = ColorPalette.disabled,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = ComposeColors.appFontFamily()
                )
            )
        }
}
