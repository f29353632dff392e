/*
 * Request body for the business-wallet call; wallet goes out under the JSON key msisdn, and the
 * other fields keep their names.
 */
package com.prinonia.businessapp.core.data.remote.businesswallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BusinessWalletRequest(
    @Json(name = "msisdn") val wallet: String,
    @Json(name = "fingerPrintId") val fingerPrintId: String,
    @Json(name = "simSerial") val simSerial: String
)
