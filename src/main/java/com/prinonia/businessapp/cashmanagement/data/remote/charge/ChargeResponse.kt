/*
 * Holds the charge quote returned by both charge endpoints: the charge type and the actual, charge
 * and total amounts, with updateTime passed to BaseResponse.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.charge

import com.prinonia.businessapp.core.data.remote.BaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargeResponse(
    override val updateTime: String,
    @Json(name = "chargeType")
    val chargeType: String,
    @Json(name = "actualAmount")
    val actualAmount: Double,
    @Json(name = "chargeAmount")
    val chargeAmount: Double,
    @Json(name = "totalAmount")
    val totalAmount: Double
): BaseResponse(updateTime)
