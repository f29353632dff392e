/*
 * Carries the fee-amount request body; each property is written under its JSON name, so wallet
 * goes out as msisdn while the other five keep their own names.
 */
package com.prinonia.businessapp.cashin.data.remote.amount

import com.prinonia.businessapp.cashin.domain.entities.CashInType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommissionRequest(
    @Json(name = "msisdn") val wallet: String,
    @Json(name = "fingerPrintId") val fingerPrintId: String,
    @Json(name = "simSerial") val simSerial: String,
    @Json(name = "amount") val amount: Double,
    @Json(name = "cashInType") val cashInType: CashInType,
    @Json(name = "serviceName") val serviceName: String,
)
