/*
 * Request body sent with a wallet number, fingerprint id and SIM serial, where wallet travels
 * under the JSON key msisdn.
 */
package com.prinonia.businessapp.statement.data.remote.download

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DownloadMetadataRequest(
    @Json(name = "msisdn") val wallet: String,
    @Json(name = "fingerPrintId") val fingerPrintId: String,
    @Json(name = "simSerial") val simSerial: String
)
