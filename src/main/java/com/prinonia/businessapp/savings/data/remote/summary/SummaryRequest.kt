/*
 * Body of the maturity-summary call; Moshi maps wallet to the JSON name msisdn, and nominee is
 * optional, defaulting to null when it is not supplied.
 */
package com.prinonia.businessapp.savings.data.remote.summary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SummaryRequest(
    @Json(name = "msisdn")
    val wallet: String,
    @Json(name = "fingerPrintId")
    val fingerPrintId: String,
    @Json(name = "simSerial")
    val simSerial: String,
    @Json(name = "productId")
    val productId: String,
    @Json(name = "organizationCode")
    val organizationCode: String,
    @Json(name = "nominee")
    val nominee: Map<String, String>? = null
)
