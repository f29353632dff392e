/*
 * Body sent to set one trade letter's state, together with the device fingerprint, SIM serial and
 * wallet number.
 */
package com.prinonia.businessapp.inbox.data.remote.tradeletter

import com.prinonia.businessapp.inbox.domain.enums.TradeLetterState
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter, and wallet goes out under the JSON key msisdn.
 */
@JsonClass(generateAdapter = true)
internal data class TradeLetterUpdateRequest(

    @Json(name = "fingerPrintId")
    val fingerPrintId: String,
    @Json(name = "simSerial")
    val simSerial: String,
    @Json(name = "msisdn")
    val wallet: String,
    @Json(name = "state")
    val state: TradeLetterState
)
