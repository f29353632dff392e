/*
 * Immutable carrier of three non-null strings, and updateTime both overrides the BaseResponse
 * property and is passed to its constructor.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.account

import com.prinonia.businessapp.core.data.remote.BaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkAccountInitResponse(
    override val updateTime: String,
    @Json(name = "linkSessionId")
    val linkSessionId: String,
    @Json(name = "redirectUrl")
    val redirectUrl: String
) : BaseResponse(updateTime)
