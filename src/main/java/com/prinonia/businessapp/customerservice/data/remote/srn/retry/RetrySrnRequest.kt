/*
 * Request body for the resend call: three required strings, each sent under a JSON key equal to
 * its property name.
 */
package com.prinonia.businessapp.customerservice.data.remote.srn.retry

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RetrySrnRequest(
    @Json(name = "msisdn")
    val msisdn: String,
    @Json(name = "fingerPrintId")
    val fingerPrintId: String,
    @Json(name = "simSerial")
    val simSerial: String,
)
