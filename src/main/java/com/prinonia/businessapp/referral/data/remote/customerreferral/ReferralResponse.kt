/*
 * Response body of the customer referral call, holding only the updateTime string.
 */
package com.prinonia.businessapp.referral.data.remote.customerreferral

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferralResponse(
    @Json(name = "updateTime")
    val updateTime: String
)
