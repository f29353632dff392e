/*
 * Request body for the customer referral call. The wallet property is serialized under the JSON
 * name msisdn, while the other four fields keep their own names.
 */
package com.prinonia.businessapp.referral.data.remote.customerreferral

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferralRequest(
    @Json(name = "msisdn")
    val wallet: String,
    @Json(name = "fingerPrintId")
    val fingerPrintId: String,
    @Json(name = "simSerial")
    val simSerial: String,
    @Json(name = "serviceType")
    val serviceType: String,
    @Json(name = "customerMsisdn")
    val customerMsisdn: String
)
