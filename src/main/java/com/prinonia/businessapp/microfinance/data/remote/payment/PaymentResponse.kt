package com.prinonia.businessapp.microfinance.data.remote.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response payload from the payment API.
 */
@JsonClass(generateAdapter = true)
data class PaymentResponse(
    @Json(name = "updateTime") val updateTime: String,
    @Json(name = "requestId") val requestId: String
)
