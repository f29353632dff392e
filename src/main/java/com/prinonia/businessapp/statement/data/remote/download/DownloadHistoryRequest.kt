/*
 * Request body for paging through the download history. The wallet is serialised as msisdn, and
 * only pageToken is optional, defaulting to null.
 */
package com.prinonia.businessapp.statement.data.remote.download

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DownloadHistoryRequest(
    @Json(name = "msisdn")
    val wallet: String,
    @Json(name = "fingerPrintId")
    val fingerPrintId: String,
    @Json(name = "simSerial")
    val simSerial: String,
    @Json(name = "pageSize") val pageSize: Int,
    @Json(name = "pageToken") val pageToken: String? = null
)
