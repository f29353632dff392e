/*
 * Holds one composable lambda, created once as an object property, that draws the account item
 * action label as medium-weight 14 sp text in the disabled colour.
 */
package ui.bankitem

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.R
import app.ui.theme.ColorPalette
import app.ui.theme.ComposeColors

object CachedLambdas {

    /**
     * As a RowScope extension it fits Row-content slots, and because it is built once, callers
     * reuse the same lambda instance across recompositions.
     */
    val textButtonLambda: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.account_item_action),
            style = TextStyle(
                color = ColorPalette.disabled,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = ComposeColors.fontFamily()
            )
        )
    }

}
