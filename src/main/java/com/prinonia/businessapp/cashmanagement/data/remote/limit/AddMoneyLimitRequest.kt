/*
 * Request body for the limit call: three non-null device identity strings, with the wallet sent
 * under the JSON key msisdn.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.limit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.network.DeviceIdentity

@JsonClass(generateAdapter = true)
data class AddMoneyLimitRequest(
    @Json(name = "msisdn")
    override val wallet: String,
    @Json(name = "fingerPrintId")
    override val fingerPrintId: String,
    @Json(name = "simSerial")
    override val simSerial: String
) : DeviceIdentity(wallet, fingerPrintId, simSerial)
