/*
 * Request body holding wallet, fingerPrintId and simSerial under the JSON keys msisdn,
 * fingerPrintId and simSerial; the same three values are also passed to the DeviceIdentity
 * constructor.
 */
package com.prinonia.businessapp.remittance.data.remote.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.network.DeviceIdentity

@JsonClass(generateAdapter = true)
data class PageSettingsRequest(
    @Json(name = "msisdn") override val wallet: String,
    @Json(name = "fingerPrintId") override val fingerPrintId: String,
    @Json(name = "simSerial") override val simSerial: String,
) : DeviceIdentity(wallet, fingerPrintId, simSerial)
