/*
 * Request body for the QR data call. Moshi serialises it through the generated adapter, which
 * writes the wallet property under the JSON key msisdn and every other property under its own
 * name.
 */
package com.prinonia.businessapp.core.data.remote.qr

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QRRequest(
    @Json(name = "msisdn") val wallet: String,
    @Json(name = "fingerPrintId") val fingerPrintId: String,
    @Json(name = "simSerial") val simSerial: String,
    @Json(name = "deviceModel") val deviceModel: String,
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double,
    @Json(name = "qrContent") val qrContent: String
)
