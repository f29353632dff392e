/*
 * Carries the reported flag and the update time, kept as a raw string, that the reporting status
 * response returns.
 */
package com.prinonia.businessapp.reporting.data.remote.str

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true,
)
data class TransactionReportingStatusResponse(
  /**
   * If true then it's reported
   */
  @Json(name = "isReported")
  val isReported: Boolean,
  @Json(name = "updateTime")
  val updateTime: String,
)
