/*
 * Shape of an API error body: a timestamp, an internal code, and message text in one entry per
 * language.
 */
package com.prinonia.businessapp.core.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiErrorResponse(
    @Json(name = "updateTime") val updateTime: String,
    @Json(name = "errorMessage") val errorMessage: List<LocalizedResponse>,
    @Json(name = "internalCode") val internalCode: String
)
