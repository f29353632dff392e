/*
 * Holds one transaction's amounts, parties, status and references, plus a derived credit flag.
 */
package eq

data class Transaction(
    val id: String,
    val time: String,
    val amount: Double,
    val serviceName: String,
    val transactionType: String,
    val otherParty: String,
    val status: String,
    val billerName: String,
    val accountNo: String,
    val requestorCustomer: String,
    val commissionAmount: Double,
    val chargeAmount: Double,
    val sessionId: String,
    val thirdPartyName: String,
    val reference: String,
    val logo: String?
) {
    /**
     * Recomputed on each read; true only for exactly "CR", so "cr" or any other value gives false.
     */
    val isCredit: Boolean
        get() = transactionType == "CR"


}
