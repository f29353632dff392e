/*
 * Holds the body of the transfer call. It carries device identity values, which are passed up to
 * DeviceIdentity, plus account, amount, reference, PIN and location data. Each @Json name is the
 * key used on the wire, so the property wallet is sent as "msisdn". TransferRequestJsonAdapter has
 * to use these same keys.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.transfermoney

import app.network.DeviceIdentity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransferRequest(
    @Json(name = "msisdn")
    override val wallet: String,

    @Json(name = "fingerPrintId")
    override val fingerPrintId: String,

    @Json(name = "simSerial")
    override val simSerial: String,

    @Json(name = "accountHash")
    val accountHash: String,

    @Json(name = "trxAmount")
    val trxAmount: Double,

    @Json(name = "reference")
    val reference: String,

    @Json(name = "encryptedPin")
    val encryptedPin: String,

    @Json(name = "pinNonce")
    val pinNonce: String,

    @Json(name = "trxOutsideAgentLocation")
    val trxOutsideAgentLocation: String,

    @Json(name = "deviatedDistance")
    val deviatedDistance: Double,

    @Json(name = "allowedDistance")
    val allowedDistance: Int

): DeviceIdentity(wallet, fingerPrintId, simSerial)
