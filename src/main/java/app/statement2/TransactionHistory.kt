/*
 * Holds a list of transactions with a nullable nextPivot string. Each Transaction stores its
 * amounts as Double and its date and time as a String, and has optional account, biller, bank and
 * partner details.
 */
package app.statement2

data class TransactionHistory(
    val transactions: List<Transaction>,
    val nextPivot: String?
) {
    data class Transaction(
        val transactionTitle: String,
        val featureId: Int,
        val accountNumber: String?,
        val transactionId: String,
        val amount: Double,
        val commission: Double,
        val isCreditTransaction: Boolean,
        val dateTime: String,
        val charge: Double,
        val requestor: String?,
        val billerName: String?,
        val logo: String?,
        val bankName: String?,
        val partnerName: String?,
        val reference: String?
    )
}
