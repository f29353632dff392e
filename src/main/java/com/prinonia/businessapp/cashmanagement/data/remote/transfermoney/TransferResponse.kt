/*
 * Holds the transfer call's reply: the sessionId read from the body and an updateTime passed to
 * BaseResponse.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.transfermoney

import com.prinonia.businessapp.core.data.remote.BaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransferResponse(
    override val updateTime: String,

    @Json(name = "sessionId")
    val sessionId: String
): BaseResponse(updateTime)
