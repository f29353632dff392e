/*
 * Reply to the resend call, in which the JSON key srnCountDownTimer is read into the property
 * retryTime.
 */
package com.prinonia.businessapp.customerservice.data.remote.srn.retry

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RetrySrnResponse(
    @Json(name = "updateTime")
    val updateTime: String,
    @Json(name = "srnCountDownTimer")
    val retryTime: Int
)
