package com.prinonia.businessapp.remittance.data.remote.validation

import app.network.DeviceIdentity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request payload for the customer verification API.
 *
 * Extends [DeviceIdentity] with the wallet, fingerprint and SIM serial of the device.
 */
@JsonClass(generateAdapter = true)
data class CustomerValidationRequest(
    @Json(name = "msisdn")       override val wallet: String,
    @Json(name = "fingerPrintId") override val fingerPrintId: String,
    @Json(name = "simSerial")    override val simSerial: String,
    @Json(name = "customerMsisdn") val customerWallet: String,
    @Json(name = "nid")          val nid: String,
    @Json(name = "partnerCode")  val partnerCode: String,
    @Json(name = "optional")     val optional: Map<String, Any>,
) : DeviceIdentity(wallet, fingerPrintId, simSerial)
