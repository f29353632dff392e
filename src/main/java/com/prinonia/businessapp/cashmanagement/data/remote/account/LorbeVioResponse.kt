/*
 * Response holding only an updateTime string, read from the JSON key updateTime and forwarded to
 * BaseResponse's constructor.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.account

import com.prinonia.businessapp.core.data.remote.BaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LorbeVioResponse(
  @Json(name = "updateTime")
  override val updateTime: String
) : BaseResponse(updateTime)
