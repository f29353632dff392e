/*
 * Request body for the page-settings call; the wallet property is written and read under the JSON
 * key msisdn.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavingsPageSettingsRequest(
    @Json(name = "msisdn")
    val wallet: String,
    @Json(name = "fingerPrintId")
    val fingerPrintId: String,
    @Json(name = "simSerial")
    val simSerial: String
)
