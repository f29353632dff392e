/*
 * Request body for the charge call. It passes the three device identity fields on to
 * DeviceIdentity through override and adds customer, partner, amount and a free-form optional map.
 */
package com.prinonia.businessapp.remittance.data.remote.charge

import app.network.DeviceIdentity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargeRequest(
    @Json(name = "msisdn") override val wallet: String,
    @Json(name = "fingerPrintId") override val fingerPrintId: String,
    @Json(name = "simSerial") override val simSerial: String,
    @Json(name = "customerMsisdn") val customerWallet: String,
    @Json(name = "partnerCode") val partnerCode: String,
    @Json(name = "partnerSecret") val partnerSecret: String,
    @Json(name = "amount") val amount: Double,
    @Json(name = "optional") val optional: Map<String, Any>
) : DeviceIdentity(wallet, fingerPrintId, simSerial)
