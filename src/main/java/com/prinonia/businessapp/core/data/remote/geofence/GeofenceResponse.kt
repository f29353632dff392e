/*
 * Holds the parsed geo-fence status reply. Only deviatedDistance may be null; the other three
 * values are required.
 */
package com.prinonia.businessapp.core.data.remote.geofence

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeofenceResponse(
    @Json(name = "updateTime")
    val updateTime: String,
    @Json(name = "allowedDistance")
    val allowedDistance: Int,
    @Json(name = "deviatedDistance")
    val deviatedDistance: Double?,
    @Json(name = "trxOutsideAgentLocation")
    val trxOutsideAgentLocation: String,
)
