/*
 * Request body with three required strings; the wallet property is sent and read under the JSON
 * key msisdn.
 */
package com.prinonia.businessapp.accountregistration.data.remote.metadata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetadataRequest(
    @Json(name = "msisdn")
    val wallet: String,

    @Json(name = "fingerPrintId")
    val fingerPrintId:String,
    @Json(name = "simSerial")
    val simSerial: String
)
