/*
 * Holds one page of the service-history reply: the request list under the JSON key "data", a
 * nullable pageToken and an updateTime string, with each list entry a Request.
 */
package com.prinonia.businessapp.customerservice.data.remote.dashboard.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ServiceHistoryResponse(
    @param:Json(name = "data") val requests: List<Request>,
    @param:Json(name = "pageToken") val pageToken: String?,
    @param:Json(name = "updateTime") val updateTime: String,
) {

    /**
     * Every field but remarks is non-null, so Moshi rejects a list entry in which any of them is
     * null or absent.
     */
    @JsonClass(generateAdapter = true)
    internal data class Request(
        @param:Json(name = "createdTime") val createdTime: String,
        @param:Json(name = "iconUrl") val iconUrl: String,
        @param:Json(name = "customerMsisdn") val customerMsisdn: String,
        @param:Json(name = "displayName") val displayName: String,
        @param:Json(name = "remarks") val remarks: String?,
        @param:Json(name = "serviceRequestNo") val serviceRequestNo: String,
        @param:Json(name = "status") val status: String,
        @param:Json(name = "updatedTime") val updatedTime: String,
    )
}
