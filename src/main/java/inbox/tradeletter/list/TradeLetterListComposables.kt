package inbox.tradeletter.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.composables.DefaultEmptyView
import app.ui.theme.AppColors
import app.ui.theme.ComposeColors
import com.prinonia.businessapp.R
import androidx.compose.material.MaterialTheme
object TradeLetterListComposables {

    /**
     * Full-width placeholder for an empty list. The MaterialTheme.c palette style is copied so that only
     * its colour changes, to the empty-view colour.
     */
    val listScreenLambda: @Composable () -> Unit = {
        DefaultEmptyView(modifier = Modifier.fillMaxWidth(),
            message = stringResource(R.string.trade_letter_list_empty),
            imageRes = R.drawable.ic_trade_letter_list_empty,
            style = ComposeColors.palette(MaterialTheme.typography).copy(
                color = AppColors.emptyViewTextColor
            )
        )
    }
}
