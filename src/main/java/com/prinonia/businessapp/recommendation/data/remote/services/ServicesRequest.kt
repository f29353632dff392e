/*
 * Carries the four string fields of a services request for Moshi, with the Kotlin property wallet
 * read and written under the JSON key msisdn.
 */
package com.prinonia.businessapp.recommendation.data.remote.services

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class ServicesRequest(
    @Json(name = "msisdn") val wallet: String,
    @Json(name = "fingerPrintId") val fingerPrintId: String,
    @Json(name = "simSerial") val simSerial: String,
    @Json(name = "customerMsisdn") val customerMsisdn: String
)
