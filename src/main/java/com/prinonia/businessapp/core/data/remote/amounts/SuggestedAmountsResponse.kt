/*
 * Response of the suggested-amounts call: a list of integer amounts plus updateTime, which is also
 * passed to the BaseResponse constructor.
 */
package com.prinonia.businessapp.core.data.remote.amounts

import com.prinonia.businessapp.core.data.remote.BaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestedAmountsResponse(
    override val updateTime: String,
    
    @Json(name = "amountList")
    val amountList: List<Int>

): BaseResponse(updateTime)
