/*
 * Holds the three identity values sent as the partners request body, written as msisdn,
 * fingerPrintId and simSerial, and hands them on to DeviceIdentity.
 */
package com.prinonia.businessapp.remittance.data.remote.partner

import app.network.DeviceIdentity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnersRequest(
    @Json(name = "msisdn") override val wallet: String,
    @Json(name = "fingerPrintId") override val fingerPrintId: String,
    @Json(name = "simSerial") override val simSerial: String,
) : DeviceIdentity(wallet, fingerPrintId, simSerial)
