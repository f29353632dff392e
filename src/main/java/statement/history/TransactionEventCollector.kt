package statement.history

import app.error2.ApiException
import app.statement.details.Action
import app.statement.details.TransactionDetails

internal class TransactionEventCollector(
    private val onError: (ApiException) -> Unit,
    private val onOpenDetails: (TransactionDetails, Action) -> Unit,
    private val onStatementDownload: () -> Unit
) {

    suspend fun collect(event: TransactionHistoryContract.Event) {
        // Each event kind goes to exactly one callback, with the exception or details passed
        // through. Nothing here suspends.
        when (event) {
            is TransactionHistoryContract.Event.GenericError -> onError(event.exception)
            is TransactionHistoryContract.Event.Navigation.ToTransactionDetails ->
                onOpenDetails(event.details, event.action)

            is TransactionHistoryContract.Event.Navigation.ToStatementDownload ->
                onStatementDownload()
        }
    }
}
