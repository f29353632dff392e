/*
 * Holds the single requestTime string parsed from a download response.
 */
package com.prinonia.businessapp.statement.data.remote.download

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DownloadStatementResponse(
  @Json(name = "requestTime")
  val requestTime: String,
)
