/*
 * Shape of the services reply: a version number, the list of services and an update time string.
 * Each Service carries a code, a display name, an icon URL read from iconUrl and an integer
 * display order.
 */
package com.prinonia.businessapp.customerservice.data.remote.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServicesResponse(
    @Json(name = "version")
    val version: Int,

    @Json(name = "services")
    val services: List<Service>,

    @Json(name = "updateTime")
    val updateTime: String
) {
    @JsonClass(generateAdapter = true)
    data class Service(
        @Json(name = "serviceCode")
        val serviceCode: String,

        @Json(name = "displayName")
        val displayName: String,

        @Json(name = "iconUrl")
        val icon: String,

        @Json(name = "displayOrder")
        val displayOrder: Int
    )
}
