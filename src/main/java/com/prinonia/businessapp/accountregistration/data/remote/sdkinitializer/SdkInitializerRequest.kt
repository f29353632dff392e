/*
 * Request body for the SDK initializer call. The wallet property is sent under the JSON key
 * "msisdn", while the other four keep their own names. All five are required non-null strings.
 */
package com.prinonia.businessapp.accountregistration.data.remote.sdkinitializer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SdkInitializerRequest(
    @Json(name = "msisdn")
    val wallet: String,

    @Json(name = "fingerPrintId")
    val fingerPrintId: String,

    @Json(name = "simSerial")
    val simSerial: String,

    @Json(name = "service")
    val service: String,

    @Json(name = "idType")
    val idType: String
)
