/*
 * Request body for one page of receipts; the wallet is sent under the JSON name msisdn, and
 * pageToken and searchKey may be null.
 */
package com.prinonia.businessapp.microfinance.data.remote.receipt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceiptsRequest(
    @Json(name = "msisdn") val wallet: String,
    @Json(name = "fingerPrintId") val fingerPrintId: String,
    @Json(name = "simSerial") val simSerial: String,
    @Json(name = "pageToken") val pageToken: String?,
    @Json(name = "searchKey") val searchKey: String?,
    @Json(name = "pageSize") val pageSize: Int
)
