/*
 * Wraps a transaction list, which may itself be null, where each entry carries amounts, direction
 * and optional party details.
 */
package app.feature

data class TransactionHistory(
    val transactions: List<Transaction>?,
) {
    /**
     * isCreditTransaction gives the direction of the money, and each nullable field may be absent
     * for a given transaction.
     */
    data class Transaction(
        val transactionTitle: String,
        val transactionId: String,
        val featureId: Int,
        val accountNumber: String?,
        val amount: Double,
        val commission: Double,
        val isCreditTransaction: Boolean,
        val transactionTime: String,
        val charge: Double,
        val requestor: String?,
        val billerName: String?,
        val bankName: String?,
        val partnerName: String?,
        val reference: String?,
    )
}
