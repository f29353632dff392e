/*
 * Body for the agent status call; each of its four string fields is serialized under its annotated
 * JSON name.
 */
package com.prinonia.businessapp.core.data.remote.agentstatus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgentStatusRequest(
    @Json(name = "msisdn") val msisdn: String,
    @Json(name = "fingerPrintId") val fingerPrintId: String,
    @Json(name = "simSerial") val simSerial: String,
    @Json(name = "status") val status: String,
)
