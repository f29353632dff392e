/*
 * Holds the body of the report status request: wallet is sent as "msisdn", while fingerPrintId and
 * simSerial keep their own names. All three are required.
 */
package com.prinonia.businessapp.reporting.data.remote.str

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class TransactionReportingStatusRequest(
    @Json(name = "msisdn") val wallet: String,
    @Json(name = "fingerPrintId") val fingerPrintId: String,
    @Json(name = "simSerial") val simSerial: String,
)
