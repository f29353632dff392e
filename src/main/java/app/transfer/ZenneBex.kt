/*
 * Plain value holder for a transfer: its id, time, old and new balances, and amount.
 */
package app.transfer

data class ZenneBex(
    val transactionId: String,
    val time: String,
    val oldBalance: Double,
    val newBalance: Double,
    val amount: Double
)
