/*
 * Maps three required strings to JSON keys; the property wallet is read and written under the key
 * msisdn.
 */
package com.prinonia.businessapp.statement.data.remote.summary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MonthlyTransactionSummaryRequest(

    @Json(name = "msisdn")
    val wallet: String,

    @Json(name = "fingerPrintId")
    val fingerPrintId: String,

    @Json(name = "simSerial")
    val simSerial: String,

)
