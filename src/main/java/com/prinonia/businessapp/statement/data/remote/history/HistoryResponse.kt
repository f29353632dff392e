/*
 * Describes the JSON shape of a history reply for Moshi: one wrapper object holding a
 * TransactionData block, which carries a list of Transaction entries and three optional strings.
 * The adapters in this package read and write the outer two levels, and Transaction is built by
 * the adapter Moshi supplies for it.
 */
package com.prinonia.businessapp.statement.data.remote.history

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HistoryResponse(
    @Json(name = "transactionData")
    val transactionData: TransactionData
) {
    /**
     * Every field is nullable, so an object with any subset of these keys can be represented,
     * including an empty one.
     */
    @JsonClass(generateAdapter = true)
    data class TransactionData(
        @Json(name = "lastTransactionTimestamp")
        val lastTransactionTimestamp: String?,
        @Json(name = "transactions")
        val transactions: List<Transaction>?,
        @Json(name = "currency")
        val currency: String?,
        @Json(name = "nextPivot")
        val nextPivot: String?
    ) {
        /**
         * Several properties differ from their JSON keys: creditTransaction maps to
         * isCreditTransaction, transactionTime to timestamp and transactionFee to fee. fee falls
         * back to 0.0 when its key is absent, while non-null fields without defaults have no
         * fallback.
         */
        @JsonClass(generateAdapter = true)
        data class Transaction(
            @Json(name = "serviceName") val serviceName: String,
            @Json(name = "serviceNameEn") val serviceNameEn: String?,
            @Json(name = "serviceNameBn") val serviceNameBn: String?,
            @Json(name = "featureId") val featureId: Int,
            @Json(name = "accountNumber") val accountNumber: String?,
            @Json(name = "transactionId") val transactionId: String,
            @Json(name = "amount") val amount: Double,
            @Json(name = "commission") val commission: Double,
            @Json(name = "creditTransaction") val isCreditTransaction: Boolean,
            @Json(name = "transactionTime") val timestamp: String,
            @Json(name = "reference") val reference: String?,
            @Json(name = "transactionFee") val fee: Double = 0.0,
            @Json(name = "requestorCustomer") val requestorCustomer: String?,
            @Json(name = "billerName") val billerName: String?,
            @Json(name = "billerLogo") val billerLogo: String?,
            @Json(name = "bankName") val bankName: String?,
            @Json(name = "thirdPartyName") val thirdPartyName: String?
        )
    }
}
