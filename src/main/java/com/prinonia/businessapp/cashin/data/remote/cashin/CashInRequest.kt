/*
 * Carries the cash-in body that CashInApiService posts. Moshi sends wallet as "msisdn" and
 * customerWallet as "customerMsisdn", and every other key matches its property name. All eleven
 * properties are non-null, so each one must be supplied. deviatedDistance goes out as a JSON
 * number of type Double and allowedDistance as an Int.
 */
package com.prinonia.businessapp.cashin.data.remote.cashin

import com.prinonia.businessapp.cashin.domain.entities.CashInType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CashInRequest(

    @Json(name = "msisdn")
    val wallet: String,

    @Json(name = "fingerPrintId")
    val fingerPrintId: String,

    @Json(name = "simSerial")
    val simSerial: String,

    @Json(name = "encryptedPin")
    val encryptedPin: String,

    @Json(name = "pinNonce")
    val pinNonce: String,

    @Json(name = "customerMsisdn")
    val customerWallet: String,

    @Json(name = "trxOutsideAgentLocation")
    val trxOutsideAgentLocation: String,

    @Json(name = "deviatedDistance")
    val deviatedDistance: Double,

    @Json(name = "allowedDistance")
    val allowedDistance: Int,

    @Json(name = "amount")
    val amount: Double,

    @Json(name = "cashInType")
    val cashInType: CashInType,
)
