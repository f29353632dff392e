/*
 * JSON body for account creation. The wallet property is written under the key msisdn, and the
 * agent name sits inside a nested params object.
 */
package com.prinonia.businessapp.savings.data.remote.createaccount

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountCreationRequest(
    @Json(name = "msisdn")
    val wallet: String,
    @Json(name = "fingerPrintId")
    val fingerPrintId: String,
    @Json(name = "simSerial")
    val simSerial: String,
    @Json(name = "params")
    val params: Params
) {
    @JsonClass(generateAdapter = true)
    data class Params(
        @Json(name = "agentName")
        val agentName: String
    )
}
