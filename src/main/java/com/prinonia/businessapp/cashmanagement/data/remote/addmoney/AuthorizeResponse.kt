package com.prinonia.businessapp.cashmanagement.data.remote.addmoney

import androidx.compose.runtime.internal.StabilityInferred
import com.prinonia.businessapp.core.data.remote.BaseResponse
import com.squareup.moshi.JsonClass

/**
 * Response body for POST cash-management/api/add-money/authorize/bank/{bankCode}.
 */
@StabilityInferred(parameters = 1)
@JsonClass(generateAdapter = true)
data class AuthorizeResponse(
    override val updateTime: String,
) : BaseResponse(updateTime)
