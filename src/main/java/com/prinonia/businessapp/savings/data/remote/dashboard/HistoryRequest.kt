/*
 * Moshi-generated adapter turns this into the JSON body of the dashboard history POST; the Kotlin
 * property wallet is written under the JSON key msisdn, and pageToken may be null.
 */
package com.prinonia.businessapp.savings.data.remote.dashboard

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

    @Json(name = "pageSize")
    val pageSize: Int,

    @Json(name = "pageToken")
    val pageToken: String?
)
