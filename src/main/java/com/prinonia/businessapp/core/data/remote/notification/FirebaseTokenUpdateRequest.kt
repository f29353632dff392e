/*
 * Carries four non-null strings that Moshi reads and writes as one JSON object, where the JSON key
 * "msisdn" maps to the property wallet.
 */
package com.prinonia.businessapp.core.data.remote.notification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FirebaseTokenUpdateRequest(
    @Json(name = "msisdn")
    val wallet : String,
    @Json(name = "fingerPrintId")
    val fingerPrintId : String,
    @Json(name = "simSerial")
    val simSerial: String,
    @Json(name = "deviceKey")
    val deviceKey: String
)
