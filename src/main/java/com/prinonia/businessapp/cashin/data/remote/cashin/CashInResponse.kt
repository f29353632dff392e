/*
 * Holds the reply to a cash-in, with every property required and non-null; only trxId is read from
 * a key spelled differently, "trxID".
 */
package com.prinonia.businessapp.cashin.data.remote.cashin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CashInResponse(
        @Json(name = "updateTime") val updateTime: String,
        @Json(name = "trxID") val trxId: String,
        @Json(name = "currentBalance") val currentBalance: Double,
        @Json(name = "availableBalance") val availableBalance: Double,
        @Json(name = "amount") val amount: Double,
        @Json(name = "commission") val commission: Double,
        @Json(name = "seeOffers") val seeOffers: Boolean,
)
