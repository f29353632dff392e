/*
 * Holds the body of a transaction history request. wallet is sent under the msisdn key, and pivot
 * is the only value that may be null.
 */
package com.prinonia.businessapp.statement.data.remote.history

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HistoryRequest(
    @Json(name = "msisdn")
    val wallet: String,

    @Json(name = "fingerPrintId")
    val fingerPrintId: String,

    @Json(name = "simSerial")
    val simSerial: String,

    @Json(name = "pivot")
    val pivot: String?,

    @Json(name = "pageSize")
    val pageSize: String,
)
