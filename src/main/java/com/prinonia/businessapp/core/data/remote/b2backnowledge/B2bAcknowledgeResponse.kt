/*
 * Holds the acknowledgement reply, which carries only an updateTime string.
 */
package com.prinonia.businessapp.core.data.remote.b2backnowledge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The field is non-null, so Moshi's generated adapter fails if updateTime is absent or null.
 */
@JsonClass(generateAdapter = true)
data class B2bAcknowledgeResponse(
    @Json(name = "updateTime") val updateTime: String,
)
