/*
 * Search request body: the wallet property goes out under the JSON key msisdn, next to three other
 * required strings.
 */
package com.prinonia.businessapp.statement.data.remote.history

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchRequest(
    @Json(name = "msisdn") val wallet: String,
    @Json(name = "fingerPrintId") val fingerPrintId: String,
    @Json(name = "simSerial") val simSerial: String,
    @Json(name = "searchKey") val searchKey: String
)
