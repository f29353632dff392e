/*
 * Carries the device identity sent when asking for banks; the wallet value goes out under the JSON
 * key msisdn, and all three values also pass to DeviceIdentity.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.network.DeviceIdentity

@JsonClass(generateAdapter = true)
data class BanksRequest(
    @Json(name = "msisdn") override val wallet: String,
    @Json(name = "fingerPrintId") override val fingerPrintId: String,
    @Json(name = "simSerial") override val simSerial: String
) : DeviceIdentity(wallet, fingerPrintId, simSerial)
