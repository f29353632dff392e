/*
 * Statement activity grouped by month, with every value, balances included, held as text.
 */
package app.statement2

data class MonthlyTransaction(
    val lastUpdateTime: String,
    val trxMonthSummaries: List<MonthlySummary>
) {

    /**
     * Pairs per-type summaries with one overall total of the same shape.
     */
    data class MonthlySummary(
        val lastBalance: String,
        val startBalance: String,
        val transactionMonth: String,
        val transactionYear: String,
        val transactionTypeWiseSummaries: List<TransactionSummary>,
        val totalTransactionSummary: TransactionSummary
    )
}
