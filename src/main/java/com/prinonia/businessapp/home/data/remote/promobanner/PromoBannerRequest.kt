/*
 * Holds the three string fields of the banner request, and sends the wallet property under the
 * JSON key msisdn.
 */
package com.prinonia.businessapp.home.data.remote.promobanner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoBannerRequest(
    @Json(name = "msisdn") val wallet: String,
    @Json(name = "fingerPrintId") val fingerPrintId: String,
    @Json(name = "simSerial") val simSerial: String
)
