/*
 * Response model carrying only updateTime, which it also hands to the BaseResponse constructor.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.account

import com.prinonia.businessapp.core.data.remote.BaseResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkAccountAuthResponse(
    override val updateTime: String,
) : BaseResponse(updateTime)
