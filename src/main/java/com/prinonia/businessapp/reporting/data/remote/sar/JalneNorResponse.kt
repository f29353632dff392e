/*
 * Response model whose JSON key allegationId is read into referenceId, alongside a required
 * updateTime string.
 */
package com.prinonia.businessapp.reporting.data.remote.sar

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 1)
@JsonClass(generateAdapter = true)
data class JalneNorResponse(
    @Json(name = "allegationId") val referenceId: String,
    @Json(name = "updateTime") val updateTime: String,
)
