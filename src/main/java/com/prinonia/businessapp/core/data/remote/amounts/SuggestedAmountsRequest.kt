/*
 * Request body for the suggested-amounts call. The wallet property is written to JSON under the
 * key msisdn, and the three identity values are also passed up to the DeviceIdentity constructor.
 */
package com.prinonia.businessapp.core.data.remote.amounts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.network.DeviceIdentity

@JsonClass(generateAdapter = true)
data class SuggestedAmountsRequest(
    @Json(name = "msisdn")
    override val wallet: String,
    
    @Json(name = "fingerPrintId")
    override val fingerPrintId: String,
    
    @Json(name = "simSerial")
    override val simSerial: String,
    
    @Json(name = "serviceName")
    val serviceName: String
) : DeviceIdentity(
    wallet = wallet,
    fingerPrintId = fingerPrintId,
    simSerial = simSerial
)
