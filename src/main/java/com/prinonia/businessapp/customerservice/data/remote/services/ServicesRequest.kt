/*
 * Request body for the services call; the wallet property goes into the JSON under the name
 * msisdn.
 */
package com.prinonia.businessapp.customerservice.data.remote.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServicesRequest(
    @Json(name = "msisdn")
    val wallet: String,
    @Json(name = "fingerPrintId")
    val fingerPrintId: String,
    @Json(name = "simSerial")
    val simSerial: String
)
