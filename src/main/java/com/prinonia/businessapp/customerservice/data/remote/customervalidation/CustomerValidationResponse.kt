/*
 * Models the validation reply: an update time string, an integer countdown and a session id, each
 * required and read from the key of the same name.
 */
package com.prinonia.businessapp.customerservice.data.remote.customervalidation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerValidationResponse(
    @Json(name = "updateTime") val updateTime: String,
    @Json(name = "srnCountDownTimer") val srnCountDownTimer: Int,
    @Json(name = "sessionId") val sessionId: String
)
