/*
 * Holds the fields posted when fetching latest transactions: Moshi writes wallet under the JSON
 * key msisdn, and every value, including pageSize, is a string.
 */
package com.prinonia.businessapp.home.data.remote.transaction

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionHistoryRequest(
    @Json(name = "msisdn")
    val wallet: String,
    @Json(name = "fingerPrintId")
    val fingerPrintId: String,
    @Json(name = "simSerial")
    val simSerial: String,
    @Json(name = "pageSize")
    val pageSize: String
)
