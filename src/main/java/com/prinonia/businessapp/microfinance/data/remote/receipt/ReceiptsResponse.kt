/*
 * Decoded page of receipts, holding updateTime, the list of receipts and an optional pageToken
 * that may be null.
 */
package com.prinonia.businessapp.microfinance.data.remote.receipt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceiptsResponse(
    @Json(name = "updateTime") val updateTime: String,
    @Json(name = "data") val data: List<Receipt>,
    @Json(name = "pageToken") val pageToken: String?
){
    /**
     * One entry of data, with all nine fields declared non-null, the amount as a Double, and times
     * and links kept as strings.
     */
    @JsonClass(generateAdapter = true)
    data class Receipt(
        @Json(name = "organizationName") val organizationName: String,
        @Json(name = "paymentAmount") val paymentAmount: Double,
        @Json(name = "customerName") val customerName: String,
        @Json(name = "productName") val productName: String,
        @Json(name = "beneficiaryId") val beneficiaryId: String,
        @Json(name = "logoUrl") val logoUrl: String,
        @Json(name = "receiptUrl") val receiptUrl: String,
        @Json(name = "transactionTime") val transactionTime: String,
        @Json(name = "customerNumber") val customerNumber: String
    )
}
