/*
 * Decoded result of the referral report call: two integer counts, a total commission as a Double,
 * and the update time kept as a raw string.
 */
package com.prinonia.businessapp.referral.data.remote.referralreport

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferralReportResponse(
    @Json(name = "referralCount") val referralCount: Int,
    @Json(name = "successfulReferralCount") val successfulReferralCount: Int,
    @Json(name = "totalCommission") val totalCommission: Double,
    @Json(name = "updateTime") val updateTime: String
)
