/*
 * Holds the single updateTime string that the b2b-request endpoint returns.
 */
package com.prinonia.businessapp.b2b.request.data.remote.gartenex

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class B2BResponse(
    @Json(name = "updateTime") val updateTime: String
)
