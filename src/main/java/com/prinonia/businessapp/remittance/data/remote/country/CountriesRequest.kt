/*
 * Request body for the countries call; its three strings go out under the JSON keys msisdn,
 * fingerPrintId and simSerial and are also passed on to DeviceIdentity.
 */
package com.prinonia.businessapp.remittance.data.remote.country

import app.network.DeviceIdentity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class  CountriesRequest(
    @Json(name = "msisdn") override val wallet: String,
    @Json(name = "fingerPrintId") override val fingerPrintId: String,
    @Json(name = "simSerial") override val simSerial: String
) : DeviceIdentity(wallet, fingerPrintId, simSerial)
