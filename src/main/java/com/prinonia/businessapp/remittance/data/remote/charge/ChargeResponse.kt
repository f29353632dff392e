/*
 * Result of the charge call: amount, charge and a total, all required doubles read from matching
 * JSON keys.
 */
package com.prinonia.businessapp.remittance.data.remote.charge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargeResponse(
    @Json(name = "amount") val amount: Double,
    @Json(name = "charge") val charge: Double,
    @Json(name = "totalAmount") val totalAmount: Double
)
