/*
 * Both the QR code URL and the update time are required, and the update time is kept as a raw
 * string.
 */
package com.prinonia.businessapp.home.data.remote.qrcode

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QrCodeResponse(
    @Json(name = "qrCodeUrl") val qrCodeUrl: String,
    @Json(name = "updateTime") val updateTime: String
)
