package com.prinonia.businessapp.cashmanagement.data.remote.addmoney

import com.prinonia.businessapp.core.data.remote.BaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response payload for initialize endpoint.
 */
@JsonClass(generateAdapter = true)
data class InitializeResponse(
    override val updateTime: String,
    @Json(name = "sessionId") val sessionId: String,
    @Json(name = "redirectUrl") val redirectUrl: String
) : BaseResponse(updateTime)
