/*
 * Request body for charge pre-validation; Moshi writes wallet under the msisdn key and the other
 * fields under their own names.
 */
package com.prinonia.businessapp.microfinance.data.remote.charge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargeRequest(
    @Json(name = "msisdn") val wallet: String,
    @Json(name = "fingerPrintId") val fingerPrintId: String,
    @Json(name = "simSerial") val simSerial: String,
    @Json(name = "amount") val amount: Double
)
