/*
 * Holds the JSON body for creating a customer service request. The wallet property is written
 * under the key msisdn, and all five fields are non-null.
 */
package com.prinonia.businessapp.customerservice.data.remote.customerdocuments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerDocumentsRequest(
    @Json(name = "msisdn") val wallet: String,
    @Json(name = "fingerPrintId") val fingerPrintId: String,
    @Json(name = "simSerial") val simSerial: String,
    @Json(name = "customerPhoto") val customerPhoto: String,
    @Json(name = "documents") val documents: List<String>,
)
