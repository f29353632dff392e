/*
 * Holds the validation request body, in which Moshi writes the wallet field under the JSON key
 * msisdn and the other three fields under their own names.
 */
package com.prinonia.businessapp.customerservice.data.remote.customervalidation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerValidationRequest(
    @Json(name = "msisdn") val wallet: String,
    @Json(name = "fingerPrintId") val fingerPrintId: String,
    @Json(name = "simSerial") val simSerial: String,
    @Json(name = "params") val params: Map<String, Any>
)
