/*
 * Response of the pre-validation call, carrying an actual amount, a charge amount and a total
 * amount under renamed JSON keys.
 */
package com.prinonia.businessapp.microfinance.data.remote.charge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargeResponse(
    @Json(name = "actualAmount") val amount: Double,
    @Json(name = "chargeAmount") val charge: Double,
    @Json(name = "totalAmount") val totalAmount: Double
)
