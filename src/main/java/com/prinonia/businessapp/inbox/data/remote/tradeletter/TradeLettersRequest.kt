/*
 * Body for the paged trade-letter list call, carrying the same device and wallet identifiers as
 * the update request.
 */
package com.prinonia.businessapp.inbox.data.remote.tradeletter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * pageSize is always sent, pageToken may be null, and wallet is serialized as msisdn.
 */
@JsonClass(generateAdapter = true)
internal data class TradeLettersRequest(
    @Json(name = "fingerPrintId")
    val fingerPrintId: String,
    @Json(name = "simSerial")
    val simSerial: String,
    @Json(name = "msisdn")
    val wallet: String,
    @Json(name = "pageSize")
    val pageSize: Int,
    @Json(name = "pageToken")
    val pageToken: String?
)
