package com.prinonia.businessapp.cashmanagement.data.remote.addmoney

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.network.DeviceIdentity

/**
 * Request body for POST cash-management/api/add-money/authorize/bank/{bankCode}.
 */
@StabilityInferred(parameters = 1)
@JsonClass(generateAdapter = true)
data class AuthorizeRequest(
    @param:Json(name = "msisdn")
    override val wallet: String,
    @param:Json(name = "fingerPrintId")
    override val fingerPrintId: String,
    @param:Json(name = "simSerial")
    override val simSerial: String,
    @param:Json(name = "sessionKey") val sessionKey: String,
    @param:Json(name = "sessionId") val sessionId: String,
    @param:Json(name = "resultCode") val resultCode: String,
    @param:Json(name = "resultDesc") val resultDesc: String,
    @param:Json(name = "trxOutsideAgentLocation") val trxOutsideAgentLocation: String,
    @param:Json(name = "deviatedDistance") val deviatedDistance: Double,
    @param:Json(name = "allowedDistance") val allowedDistance: Int,
) : DeviceIdentity(wallet, fingerPrintId, simSerial)
