/*
 * Decoded limit reply: the base updateTime plus minAmount, a required Double read from the
 * minAmount key.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.limit

import com.prinonia.businessapp.core.data.remote.BaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddMoneyLimitResponse(
    override val updateTime: String,

    @Json(name = "minAmount")
    val minAmount: Double,
) : BaseResponse(updateTime)
