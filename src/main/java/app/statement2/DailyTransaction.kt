/*
 * Holds one day's balances and update time as strings, plus per-type and total transaction
 * summaries.
 */
package app.statement2

data class DailyTransaction(
    val lastBalance: String,
    val lastUpdateTime: String,
    val startBalance: String,
    val transactionTypeWiseSummaries: List<TransactionSummary>,
    val totalTransactionSummary: TransactionSummary,
)
