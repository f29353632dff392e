/*
 * Request body that carries a wallet number and two device identifiers, sent under the JSON keys
 * msisdn, fingerPrintId and simSerial and also passed up to DeviceIdentity.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.home

import app.network.DeviceIdentity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ServiceInfoRequest(
    @Json(name = "msisdn") override val wallet: String,
    @Json(name = "fingerPrintId") override val fingerPrintId: String,
    @Json(name = "simSerial") override val simSerial: String,
) : DeviceIdentity(
    wallet = wallet,
    fingerPrintId = fingerPrintId,
    simSerial = simSerial,
)
