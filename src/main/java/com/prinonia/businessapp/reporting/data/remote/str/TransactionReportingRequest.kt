/*
 * Holds the JSON body for submitting a transaction report: wallet is sent under the key "msisdn",
 * and every other property uses its own name. All six fields are required non-null strings.
 */
package com.prinonia.businessapp.reporting.data.remote.str

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class TransactionReportingRequest(
    @Json(name = "msisdn") val wallet: String,
    @Json(name = "fingerPrintId") val fingerPrintId: String,
    @Json(name = "simSerial") val simSerial: String,
    @Json(name = "transactionId") val transactionId: String,
    @Json(name = "allegationType") val allegationType: String,
    @Json(name = "reason") val reason: String,
)
