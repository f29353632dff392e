/*
 * Holds the four strings sent in a summary request; the wallet property travels under the JSON key
 * msisdn rather than its own name.
 */
package com.prinonia.businessapp.accountregistration.data.remote.dashboard.summary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SummaryRequest(
    @Json(name = "fingerPrintId")
    val fingerPrintId: String,

    @Json(name = "msisdn")
    val wallet: String,

    @Json(name = "simSerial")
    val simSerial: String,

    @Json(name = "date")
    val date: String
)
