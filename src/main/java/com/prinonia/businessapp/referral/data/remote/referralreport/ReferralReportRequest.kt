/*
 * Request body for the referral report call; Moshi writes the wallet property under the JSON key
 * msisdn, and every other field under its own name.
 */
package com.prinonia.businessapp.referral.data.remote.referralreport

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferralReportRequest(
    @Json(name = "msisdn") val wallet: String,
    @Json(name = "fingerPrintId") val fingerPrintId: String,
    @Json(name = "simSerial") val simSerial: String,
    @Json(name = "serviceType") val serviceType: String,
    @Json(name = "startDate") val startDate: String,
    @Json(name = "endDate") val endDate: String,
)
