/*
 * Moshi request body for the campaign list call: wallet is sent under the JSON key msisdn, and
 * pageToken takes its default when omitted.
 */
package com.prinonia.businessapp.campaign.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CampaignRequest(
    @Json(name = "msisdn") val wallet: String,
    @Json(name = "fingerPrintId") val fingerPrintId: String,
    @Json(name = "simSerial") val simSerial: String,
    @Json(name = "pageSize") val pageSize: Int,
    @Json(name = "pageToken") val pageToken: String = ""
)
