package com.prinonia.businessapp.core.data.remote.agentstatus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * updateTime stays a raw string. No date parsing happens here.
 */
@JsonClass(generateAdapter = true)
data class AgentStatusResponse(
    @Json(name = "updateTime") val updateTime: String
)
