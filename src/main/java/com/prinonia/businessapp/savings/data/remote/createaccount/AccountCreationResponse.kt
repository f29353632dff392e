/*
 * Account-creation reply with a request id and an update time. toMap returns both as strings,
 * passing updateTime through reformatDateString first.
 */
package com.prinonia.businessapp.savings.data.remote.createaccount

import app.common.reformatDateString
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountCreationResponse(
    @Json(name = "requestId")
    val requestId: String,
    @Json(name = "updateTime")
    val updateTime: String
) {
    fun toMap() = mapOf(
        "updateTime" to updateTime.reformatDateString(),
        "requestId" to requestId
    )
}
