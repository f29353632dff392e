/*
 * Error body shape that carries only localized messages, one entry per language.
 */
package com.prinonia.businessapp.core.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiWAFErrorResponse(
    @Json(name = "errorMessage") val errorMessage: List<LocalizedResponse>,
)
