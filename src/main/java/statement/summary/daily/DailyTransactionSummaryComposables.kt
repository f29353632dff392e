/*
 * Holds reusable composable lambdas for the daily summary screen as properties of an internal
 * object, so each caller receives the same lambda instance instead of declaring one inline.
 */
package statement.summary.daily

import androidx.compose.foundation.Image
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.composables.DefaultEmptyView
import app.ui.theme.ComposeColors

// ============================================================
// Composable Lambdas
// ============================================================

internal object DailyTransactionSummaryComposables {

    /**
     * Draws the commission drawable with a fixed English content description rather than a string
     * resource.
     */
    val summaryIconLambda: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_commission),
            contentDescription = "commission icon"
        )
    }

    /**
     * The LazyItemScope receiver means this runs only inside a lazy list item; it shows the
     * empty-summary message and image, with text colored by ComposeColors.emptyViewColor for the
     * current MaterialTheme colors.
     */
    val summaryItemLambda: @Composable LazyItemScope.() -> Unit = {
        DefaultEmptyView(
            message = stringResource(R.string.empty_summary_title),
            imageRes = R.drawable.ic_empty_summary,
            style = androidx.compose.ui.text.TextStyle(color = ComposeColors.emptyViewColor(MaterialTheme.colors))
        )
    }
}
