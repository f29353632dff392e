/*
 * Response model for service status: four string fields read by their JSON keys, plus updateTime,
 * which is overridden here and also handed to BaseResponse.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.home

import com.prinonia.businessapp.core.data.remote.BaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ServiceInfoResponse(
  override val updateTime: String,
  @Json(name = "status") val status: String,
  @Json(name = "userAccessibility") val userAccessibility: String,
  @Json(name = "transferMoneyStatus") val transferMoneyStatus: String,
  @Json(name = "addMoneyStatus") val addMoneyStatus: String,
): BaseResponse(
  updateTime = updateTime
)
