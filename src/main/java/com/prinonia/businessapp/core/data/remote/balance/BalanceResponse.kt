/*
 * Holds the parsed balance reply: account status, currency, and the current and available balances
 * as Doubles. It also passes updateTime up to BaseResponse.
 */
package com.prinonia.businessapp.core.data.remote.balance

import com.prinonia.businessapp.core.data.remote.BaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BalanceResponse(
    override val updateTime:String,
    @Json(name = "accountStatus") val accountStatus: String,
    @Json(name = "currency") val currency: String,
    @Json(name = "currentBalance") val currentBalance: Double,
    @Json(name = "availableBalance") val availableBalance: Double
):BaseResponse(updateTime)
