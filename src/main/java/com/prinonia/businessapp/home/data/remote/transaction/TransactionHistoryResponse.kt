/*
 * Describes the JSON body of a transaction-history response as nested Moshi data classes. An outer
 * wrapper holds one transactionData object. That object carries the currency, paging fields and a
 * list of transaction records. Because generateAdapter = true is set, Moshi codegen supplies an
 * adapter for each class. Several Kotlin property names differ from their JSON keys, for example
 * accountNumber maps to accountNumberAlias, so the @Json names are what must match the payload.
 */
package com.prinonia.businessapp.home.data.remote.transaction

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionHistoryResponse(
    @Json(name = "transactionData") val transactionData: TransactionData
) {

    /**
     * Only currency is required here. The other four keys may be absent or null, so transactions
     * can be null rather than an empty list and callers must handle both.
     */
    @JsonClass(generateAdapter = true)
    data class TransactionData(
        @Json(name = "lastTransactionId") val lastTransactionId: String?,
        @Json(name = "lastTransactionTimestamp") val lastTransactionTimestampValue: String?,
        @Json(name = "transactions") val transactions: List<Transaction>?,
        @Json(name = "currency") val currency: String,
        @Json(name = "nextPivot") val nextPivotValue: String?
    ) {

        /**
         * Non-nullable fields such as serviceName, featureId, amount, commission, fee and
         * isCreditTransaction must be present and non-null in every record. If one is missing, the
         * whole response fails to parse instead of falling back to a default.
         */
        @JsonClass(generateAdapter = true)
        data class Transaction(
            @Json(name = "serviceName") val serviceName: String,
            @Json(name = "serviceNameEn") val serviceNameEn: String?,
            @Json(name = "serviceNameBn") val serviceNameBn: String?,
            @Json(name = "featureId") val featureId: Int,
            @Json(name = "transactionId") val transactionId: String,
            @Json(name = "transactionTime") val transactionTime: String,
            @Json(name = "transactionType") val transactionType: String,
            @Json(name = "transactionDesc") val transactionDesc: String,
            @Json(name = "accountNumber") val accountNumberAlias: String?,
            @Json(name = "creditTransaction") val isCreditTransaction: Boolean,
            @Json(name = "amount") val amount: Double,
            @Json(name = "commission") val commission: Double,
            @Json(name = "reasonType") val reasonType: String,
            @Json(name = "requestorCustomer") val requestorCustomer: String?,
            @Json(name = "transactionFee") val fee: Double,
            @Json(name = "billerShortCode") val billerShortCode: String?,
            @Json(name = "billerName") val billerName: String?,
            @Json(name = "billerLogo") val billerLogoValue: String?,
            @Json(name = "bankName") val bankNameValue: String?,
            @Json(name = "thirdPartyName") val thirdPartyName: String?,
            @Json(name = "reference") val reference: String?
        )
    }
}
