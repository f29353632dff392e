package summary.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.config3.R
import app.ui.theme.buttonTextStyle
import monthlysummary.MonthlySummaryScreenPreview
import statement.summary.daily.DailySummaryScreenPreview as Preview

/**
 * Composable lambdas used by the Transaction Summary screen.
 */
object TransactionSummaryComposables {

    val dailyButtonTextLambda: @Composable RowScope.() -> Unit = {
            // Label text and typography are both read during composition, so the button follows
            // locale and theme changes.
            Text(
                text = stringResource(R.string.summary_filter_daily),
                style = MaterialTheme.typography.buttonTextStyle
            )
        }

    val monthlyButtonTextLambda: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.summary_filter_monthly),
                style = MaterialTheme.typography.buttonTextStyle
            )
        }

    /**
     * Daily page content; its position must stay at the index the ViewModel sends as
     * NavigateTab(0).
     */
    val dailyPageLambda: @Composable () -> Unit = {
                Preview()
        }

    /**
     * Monthly page content, kept at the index sent as NavigateTab(1).
     */
    val monthlyPageLambda: @Composable () -> Unit = {
                MonthlySummaryScreenPreview()
        }
}
