/*
 * Request body for the b2b-request call; every field is a non-null string, and the wallet property
 * is sent and read under the JSON key msisdn.
 */
package com.prinonia.businessapp.b2b.request.data.remote.gartenex

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GarteNex(
    @Json(name = "msisdn") val wallet: String,
    @Json(name = "fingerPrintId") val fingerPrintId: String,
    @Json(name = "simSerial") val simSerial: String,
    @Json(name = "pinNonce") val pinNonce: String,
    @Json(name = "encryptedPin") val encryptedPin: String,
    @Json(name = "amount") val amount: String,
    @Json(name = "businessWallet") val businessWallet: String,
    @Json(name = "requestType") val requestType: String
)
