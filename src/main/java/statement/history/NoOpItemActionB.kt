/*
 * Accepts every intent and drops it; invoking it has no effect.
 */
package statement.history

internal object NoOpItemActionB : (TransactionHistoryContract.Intent) -> Unit {
    override fun invoke(event: TransactionHistoryContract.Intent) {
    }
}
