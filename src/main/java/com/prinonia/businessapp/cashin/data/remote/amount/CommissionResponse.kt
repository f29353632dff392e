/*
 * Holds the fee-amount reply: the updateTime string and the fee value, read from the feeAmount key
 * into amount.
 */
package com.prinonia.businessapp.cashin.data.remote.amount

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommissionResponse(
    @Json(name = "updateTime") val updateTime: String,
    @Json(name = "feeAmount") val amount: Double
)
