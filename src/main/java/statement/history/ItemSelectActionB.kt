/*
 * Each invocation sends a CloseToolTip intent; it takes no input and keeps no state.
 */
package statement.history

internal class ItemSelectActionB(
    private val onEvent: (TransactionHistoryContract.Intent) -> Unit
) : () -> Unit {

    override fun invoke() {
        onEvent(TransactionHistoryContract.Intent.CloseToolTip)
    }
}
