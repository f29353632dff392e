/*
 * Describes the JSON payload for an application history: an optional nextPageToken and a required
 * list of applications, each of which may carry a commission. The three adapters beside it read
 * and write these classes using the names in the Json annotations.
 */
package com.prinonia.businessapp.accountregistration.data.remote.dashboard.applicationhistory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicationHistoryResponse(
    @Json(name = "nextPageToken") val nextPageToken: String?,
    @Json(name = "applications") val applications: List<Application>
) {
    /**
     * One history entry. When read, every String field must be present and non-null, while
     * commission may be absent or null.
     */
    @JsonClass(generateAdapter = true)
    data class Application(
        @Json(name = "customerNumber") val customerNumber: String,
        @Json(name = "commission") val commission: Commission?,
        @Json(name = "status") val status: String,
        @Json(name = "serviceName") val serviceName: String,
        @Json(name = "idType") val idType: String,
        @Json(name = "applicationId") val applicationId: String,
        @Json(name = "requestTime") val requestTime: String
    ) {
        @JsonClass(generateAdapter = true)
        data class Commission(
            @Json(name = "status") val status: String,
            @Json(name = "amountFallbackText") val amountFallbackText: String,
            @Json(name = "amount") val amount: Double?
        )
    }
}
