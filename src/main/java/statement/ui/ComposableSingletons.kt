/*
 * Holds two composable lambdas as object properties. Each one calls a single preview screen with
 * no arguments: one the history preview, the other the transaction summary preview.
 */
package statement.ui

import androidx.compose.runtime.Composable
import statement.history.historyScreenPreview
import summary.home.TransactionSummaryScreenPreview

object ComposableSingletons {
    val homeScreenLambda1: @Composable () -> Unit =
        { historyScreenPreview() }

    val homeScreenLambda2: @Composable () -> Unit =
        { TransactionSummaryScreenPreview() }
}
