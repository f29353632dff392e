package com.prinonia.businessapp.cashmanagement.data.remote.addmoney

import app.network.DeviceIdentity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request payload for initialize endpoint.
 */
@JsonClass(generateAdapter = true)
data class InitializeRequest(
    @Json(name = "msisdn") override val wallet: String,
    @Json(name = "fingerPrintId") override val fingerPrintId: String,
    @Json(name = "simSerial") override val simSerial: String,
    @Json(name = "accountHash") val accountHash: String,
    @Json(name = "reference") val reference: String,
    @Json(name = "trxAmount") val trxAmount: Double
) : DeviceIdentity(wallet, fingerPrintId, simSerial)
