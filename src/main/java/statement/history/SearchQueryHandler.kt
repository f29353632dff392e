/*
 * Wraps each query string, empty or not, in a SearchHistory intent and sends it.
 */
package statement.history

internal class SearchQueryHandler(
    private val onEvent: (TransactionHistoryContract.Intent) -> Unit
) : (String) -> Unit {

    override fun invoke(query: String) {
        onEvent(TransactionHistoryContract.Intent.SearchHistory(query))
    }
}
