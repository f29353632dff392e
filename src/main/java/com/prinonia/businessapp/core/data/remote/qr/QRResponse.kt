/*
 * Response of the QR data call, holding three required strings that Moshi decodes through the
 * generated adapter.
 */
package com.prinonia.businessapp.core.data.remote.qr

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QRResponse(
    @Json(name = "walletId") val walletId: String,
    @Json(name = "qrType") val qrType: String,
    @Json(name = "updateTime") val updateTime: String
)
