/*
 * This is the request body for the customer validation call. The Kotlin property wallet travels
 * under the JSON key msisdn, and params nests a single customerWallet string.
 */
package com.prinonia.businessapp.savings.data.remote.customervalidation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerValidationRequest(
    @Json(name = "msisdn") val wallet: String,
    @Json(name = "fingerPrintId") val fingerPrintId: String,
    @Json(name = "simSerial") val simSerial: String,
    @Json(name = "params") val params: Params
) {
    @JsonClass(generateAdapter = true)
    data class Params(
        @Json(name = "customerWallet") val customerWallet: String
    )
}
