/*
 * Three-string request body whose wallet property Moshi reads and writes under the JSON key
 * msisdn.
 */
package com.prinonia.businessapp.statement.data.remote.summary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyTransactionSummaryRequest(
    @Json(name = "msisdn") val wallet: String,
    @Json(name = "fingerPrintId") val fingerPrintId: String,
    @Json(name = "simSerial") val simSerial: String
)
