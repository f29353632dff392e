/*
 * Routes each one-off screen effect to its matching callback: errors go to onError, details
 * navigation goes to onOpenDetails, and statement download goes to onStatementDownload.
 */
package statement.history

import app.error2.ApiException
import app.statement.details.Action
import app.statement.details.TransactionDetails

internal class TransactionEventCollector(
    private val onError: (ApiException) -> Unit,
    private val onOpenDetails: (TransactionDetails, Action) -> Unit,
    private val onStatementDownload: () -> Unit
) {

    /**
     * Although marked suspend, it only calls plain callbacks, so it returns without suspending.
     */
    suspend fun collect(event: TransactionHistoryContract.Effect) {
        when (event) {
            is TransactionHistoryContract.Effect.GenericError -> onError(event.exception)
            is TransactionHistoryContract.Effect.Navigation.ToTransactionDetails ->
                onOpenDetails(event.details, event.action)

            is TransactionHistoryContract.Effect.Navigation.ToStatementDownload ->
                onStatementDownload()
        }
    }
}
