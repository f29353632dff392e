/*
 * Sends a ClearSearch intent each time it is invoked, taking no arguments.
 */
package statement.history

internal class BlankActionHandler(
    private val onEvent: (TransactionHistoryContract.Intent) -> Unit
) : () -> Unit {

    override fun invoke() {
        onEvent(TransactionHistoryContract.Intent.ClearSearch)
    }
}
