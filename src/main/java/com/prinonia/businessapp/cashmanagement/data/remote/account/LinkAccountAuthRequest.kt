/*
 * Request body of seven string fields for authenticating an account link, sent under the JSON keys
 * in its annotations, with wallet travelling as msisdn; the first three fields also go to the
 * DeviceIdentity constructor.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.network.DeviceIdentity

@JsonClass(generateAdapter = true)
data class LinkAccountAuthRequest(
    @Json(name = "msisdn") override val wallet: String,
    @Json(name = "fingerPrintId") override val fingerPrintId: String,
    @Json(name = "simSerial") override val simSerial: String,
    @Json(name = "sessionId") val sessionId: String,
    @Json(name = "sessionKey") val sessionKey: String,
    @Json(name = "resultCode") val resultCode: String,
    @Json(name = "resultDesc") val resultDesc: String,
) : DeviceIdentity(wallet, fingerPrintId, simSerial)
