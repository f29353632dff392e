/*
 * Carries the wallet, device identity and transaction amount for a charge lookup.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.charge

import app.network.DeviceIdentity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargeRequest(
    @Json(name = "msisdn")
    override val wallet: String,
    @Json(name = "fingerPrintId")
    override val fingerPrintId: String,
    @Json(name = "simSerial")
    override val simSerial: String,
    @Json(name = "trxAmount")
    val trxAmount: Double
): DeviceIdentity(
    wallet, fingerPrintId, simSerial
)
