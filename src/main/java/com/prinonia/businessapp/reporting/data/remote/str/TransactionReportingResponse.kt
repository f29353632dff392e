/*
 * Models the reply to a report submission: the server's "allegationId" becomes referenceId, and
 * "updateTime" keeps its name. Both are required strings.
 */
package com.prinonia.businessapp.reporting.data.remote.str

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class TransactionReportingResponse(
    @Json(name = "updateTime") val updateTime: String,
    @Json(name = "allegationId") val referenceId: String,
)
