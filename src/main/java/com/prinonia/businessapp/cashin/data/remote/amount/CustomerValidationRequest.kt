/*
 * Carries the customer-validation body. wallet and customerWallet are two separate wallets, sent
 * as msisdn and customerMsisdn, alongside the same device, amount and cashInType fields as the fee
 * request, minus serviceName.
 */
package com.prinonia.businessapp.cashin.data.remote.amount

import com.prinonia.businessapp.cashin.domain.entities.CashInType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerValidationRequest(
    @Json(name = "msisdn") val wallet: String,
    @Json(name = "fingerPrintId") val fingerPrintId: String,
    @Json(name = "simSerial") val simSerial: String,
    @Json(name = "customerMsisdn") val customerWallet: String,
    @Json(name = "amount") val amount: Double,
    @Json(name = "cashInType") val cashInType: CashInType
)
