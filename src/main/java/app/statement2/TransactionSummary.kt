/*
 * Holds amount and commission totals as strings, with a count and type.
 */
package app.statement2

data class TransactionSummary(
    val amount: String,
    val commission: String,
    val transactionCount: Int,
    val transactionType: String
)
