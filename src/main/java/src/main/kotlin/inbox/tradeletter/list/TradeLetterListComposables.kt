package inbox.tradeletter.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.composables.DefaultEmptyView
import app.ui.theme.AppColors
import app.ui.theme.ComposeColors
import resources.AppResources
import androidx.compose.material.MaterialTheme
object TradeLetterListComposables {

    /**
     * Full-width placeholder for an empty list. The MaterialTheme.c palette style is copied so that only
     * its colour changes, to the empty-view colour.
     */
    val listScreenLambda: @Composable () -> Unit = {
        DefaultEmptyView(modifier = Modifier.fillMaxWidth(),
            emptyViewText = stringResource(AppResources.StringResources.tradeLetterListEmpty),
            drawableRes = AppResources.IntResources.tradeLetterListEmptyImage,
            textStyle = ComposeColors.palette(MaterialTheme.c).copy(
                color = AppColors.emptyViewTextColor
            )
        )
    }
}
