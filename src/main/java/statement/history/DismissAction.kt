/*
 * Dismissing routes to the same ClearSearch intent on every invocation, with no checks.
 */
package statement.history

internal class DismissAction(
    private val onEvent: (TransactionHistoryContract.Intent) -> Unit
) : () -> Unit {

    override fun invoke() {
        onEvent(TransactionHistoryContract.Intent.ClearSearch)
    }
}
