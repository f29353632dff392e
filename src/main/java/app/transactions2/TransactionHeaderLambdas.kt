/*
 * Holds one composable lambda that draws the refresh icon at its natural size, tinted with the
 * palette's ripple colour; as an object property it is created once and shared.
 */
package app.transactions2

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.R
import app.ui.theme.ColorPalette

object TransactionHeaderLambdas{
    val iconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_refresh),
            contentDescription = "icon refresh",
            modifier = Modifier.wrapContentSize(),
            tint = ColorPalette.rippleDefault
        )
    }
}
