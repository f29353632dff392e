/*
 * One message text tagged with its language, as used inside error message lists.
 */
package com.prinonia.businessapp.core.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalizedResponse(
    @Json(name = "language") val language: String,
    @Json(name = "value") val value: String
)
