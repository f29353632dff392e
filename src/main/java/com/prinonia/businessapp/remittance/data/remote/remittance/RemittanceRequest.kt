/*
 * Holds the body posted to start a transfer and maps each property to its JSON key, such as wallet
 * to msisdn.
 */
package com.prinonia.businessapp.remittance.data.remote.remittance

import app.network.DeviceIdentity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The three identity fields are overridden here and are also passed to the DeviceIdentity
 * constructor; every field is non-null.
 */
@JsonClass(generateAdapter = true)
data class RemittanceRequest(
    @Json(name = "msisdn")
    override val wallet: String,
    @Json(name = "fingerPrintId")
    override val fingerPrintId: String,
    @Json(name = "simSerial")
    override val simSerial: String,
    @Json(name = "encryptedPin")
    val encryptedPin: String,
    @Json(name = "pinNonce")
    val pinNonce: String,
    @Json(name = "partnerCode")
    val partnerCode: String,
    @Json(name = "trxOutsideAgentLocation")
    val trxOutsideAgentLocation: String,
    @Json(name = "deviatedDistance")
    val deviatedDistance: Double,
    @Json(name = "allowedDistance")
    val allowedDistance: Int
) : DeviceIdentity(wallet, fingerPrintId, simSerial)
