/*
 * Request body for the QR code call; the wallet property is sent under the JSON key msisdn.
 */
package com.prinonia.businessapp.home.data.remote.qrcode

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QrCodeRequest(
    @Json(name = "msisdn") val wallet: String,
    @Json(name = "fingerPrintId") val fingerPrintId: String,
    @Json(name = "simSerial") val simSerial: String
)
