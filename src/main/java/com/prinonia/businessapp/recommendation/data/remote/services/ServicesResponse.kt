/*
 * Models a JSON object whose services array holds entries with an id, a name, an icon address, a
 * commission amount, optional details and a display position.
 */
package com.prinonia.businessapp.recommendation.data.remote.services

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class ServicesResponse(
    @Json(name = "services") val services: @JvmSuppressWildcards List<Service>
) {
    /**
     * Only recommendationDetails may be null or absent. The generated adapter requires the other
     * five fields.
     */
    @StabilityInferred(parameters = 1)
    @JsonClass(generateAdapter = true)
    data class Service(
        @Json(name = "recommendationServiceId") val recommendationServiceId: String,
        @Json(name = "serviceName") val serviceName: String,
        @Json(name = "serviceIconUrl") val serviceIconUrl: String,
        @Json(name = "agentCommissionAmount") val agentCommissionAmount: Double,
        @Json(name = "recommendationDetails") val recommendationDetails: String?,
        @Json(name = "displayOrder") val displayOrder: Int
    )
}
