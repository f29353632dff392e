/*
 * Holds the wallet, fingerprint id and SIM serial sent as the balance request body. In JSON the
 * wallet goes under the name msisdn, and all three values are also passed to DeviceIdentity.
 */
package com.prinonia.businessapp.core.data.remote.balance

import app.network.DeviceIdentity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BalanceRequest(
    @Json(name = "msisdn") override val wallet: String,
    @Json(name = "fingerPrintId") override val fingerPrintId: String,
    @Json(name = "simSerial") override val simSerial: String
) : DeviceIdentity(wallet, fingerPrintId, simSerial)
