/*
 * Carries the four non-null strings of an SRN validation request, each tied by @Json to a JSON key
 * of the same name.
 */
package com.prinonia.businessapp.customerservice.data.remote.srn.validate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateSrnRequest(
    @Json(name = "msisdn")
    val msisdn: String,
    @Json(name = "fingerPrintId")
    val fingerPrintId: String,
    @Json(name = "simSerial")
    val simSerial: String,
    @Json(name = "srn")
    val srn: String
)
