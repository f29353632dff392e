/*
 * Request body for the recommend call; the wallet property travels under the JSON key msisdn, and
 * the other four properties keep their own names.
 */
package com.prinonia.businessapp.recommendation.data.remote.recommend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendationRequest(
    @Json(name = "msisdn") val wallet: String,
    @Json(name = "fingerPrintId") val fingerPrintId: String,
    @Json(name = "simSerial") val simSerial: String,
    @Json(name = "customerMsisdn") val customerMsisdn: String,
    @Json(name = "recommendationServiceId") val recommendationServiceId: String,
)
