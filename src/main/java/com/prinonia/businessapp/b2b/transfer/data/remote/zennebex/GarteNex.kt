/*
 * Holds one request body of ten required, non-null fields. Moshi maps each property to the key in
 * its @Json annotation, so wallet is sent as msisdn.
 */
package com.prinonia.businessapp.b2b.transfer.data.remote.zennebex

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * amount is carried as a String, while deviatedDistance and allowedDistance are numbers.
 */
@JsonClass(generateAdapter = true)
data class GarteNex(
    @Json(name = "msisdn") val wallet: String,
    @Json(name = "fingerPrintId") val fingerPrintId: String,
    @Json(name = "simSerial") val simSerial: String,
    @Json(name = "businessWallet") val businessWallet: String,
    @Json(name = "amount") val amount: String,
    @Json(name = "pinNonce") val pinNonce: String,
    @Json(name = "encryptedPin") val encryptedPin: String,
    @Json(name = "deviatedDistance") val deviatedDistance: Double,
    @Json(name = "allowedDistance") val allowedDistance: Int,
    @Json(name = "trxOutsideAgentLocation") val trxOutsideAgentLocation: String,
)
