/*
 * Request body for the allegation type lookup: the wallet is sent under the JSON key msisdn, along
 * with fingerPrintId and simSerial.
 */
package com.prinonia.businessapp.reporting.data.remote.allegation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllegationTypeRequest(
    @Json(name = "msisdn") val wallet: String,
    @Json(name = "fingerPrintId") val fingerPrintId: String,
    @Json(name = "simSerial") val simSerial: String,
)
