/*
 * Request body of three required strings, where Moshi writes the wallet property under the JSON
 * key msisdn.
 */
package com.prinonia.businessapp.customerservice.data.remote.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageSettingsRequest(
    @Json(name = "msisdn")
    val wallet: String,
    @Json(name = "fingerPrintId")
    val fingerPrintId: String,
    @Json(name = "simSerial")
    val simSerial: String
)
