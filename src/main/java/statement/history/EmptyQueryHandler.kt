/*
 * Reacts to changes in the query text by sending ClearSearch only when the text is empty; any
 * other text is ignored.
 */
package statement.history

internal class EmptyQueryHandler(
    private val onEvent: (TransactionHistoryContract.Intent) -> Unit
) : (String) -> Unit {

    override fun invoke(query: String) {
        if (query.isEmpty()) {
            onEvent(TransactionHistoryContract.Intent.ClearSearch)
        }
    }
}
