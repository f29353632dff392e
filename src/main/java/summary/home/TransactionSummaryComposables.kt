package summary.home

import a6.stringResource
import b3.RowScope
import statement.summary.daily.Preview
import i4.Composable
import i4.Composer
import monthlysummary.MonthlySummaryScreenPreview
import app.ui.theme.AppTextStyles
import app.config3.R
import t3.MaterialTheme
import t3.Text
import t4.composableLambdaInstance

/**
 * Composable lambdas used by the Transaction Summary screen.
 */
object TransactionSummaryComposables {

    /**
     * Skips only when the changed flags mark the input unchanged and the composer allows skipping;
     * otherwise the label is drawn again.
     */
    val dailyButtonTextLambda: @Composable (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(
            -973283615,
            false
        ) { _: RowScope, composer: Composer?, changed: Int ->
            if ((changed and 0x51) == 0x10 && composer!!.skipping) return@composableLambdaInstance composer.skipToGroupEnd()
            // Label text and typography are both read through the composer, so the button follows
            // locale and theme changes.
            Text(
                text = stringResource(R.string.summary_filter_daily, composer, 0),
                style = AppTextStyles.buttonTextStyle(MaterialTheme.getTypography(composer, MaterialTheme.`$stable`)),
                composer = composer
            )
        }

    val monthlyButtonTextLambda: @Composable (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(
            -2038059126,
            false
        ) { _: RowScope, composer: Composer?, changed: Int ->
            if ((changed and 0x51) == 0x10 && composer!!.skipping) return@composableLambdaInstance composer.skipToGroupEnd()
            Text(
                text = stringResource(R.string.summary_filter_monthly, composer, 0),
                style = AppTextStyles.buttonTextStyle(MaterialTheme.getTypography(composer, MaterialTheme.`$stable`)),
                composer = composer
            )
        }

    /**
     * Daily page content; its position must stay at the index the ViewModel sends as
     * NavigateTab(0).
     */
    val dailyPageLambda: @Composable (Composer, Int) -> Unit =
        composableLambdaInstance(
            359149671,
            false
        ) { composer: Composer?, changed: Int ->
            if ((changed and 0xb) == 2 && composer!!.skipping) {
                composer.skipToGroupEnd()
            } else {
                Preview(composer, 0)
            }
        }

    /**
     * Monthly page content, kept at the index sent as NavigateTab(1).
     */
    val monthlyPageLambda: @Composable (Composer, Int) -> Unit =
        composableLambdaInstance(
            -602475544,
            false
        ) { composer: Composer?, changed: Int ->
            if ((changed and 0xb) == 2 && composer!!.skipping) {
                composer.skipToGroupEnd()
            } else {
                MonthlySummaryScreenPreview(composer, 0)
            }
        }
}
