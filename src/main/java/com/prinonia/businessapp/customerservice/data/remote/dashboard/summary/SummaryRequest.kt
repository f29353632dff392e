/*
 * Holds four required, non-null strings, and each one maps to a JSON key with the same name as its
 * property.
 */
package com.prinonia.businessapp.customerservice.data.remote.dashboard.summary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SummaryRequest(
    @Json(name = "fingerPrintId")
    val fingerPrintId: String,
    @Json(name = "msisdn")
    val msisdn: String,
    @Json(name = "pageToken")
    val pageToken: String,
    @Json(name = "simSerial")
    val simSerial: String
)
