/*
 * Request body for the acknowledgement call; Moshi writes each property under the JSON key in its
 * annotation.
 */
package com.prinonia.businessapp.core.data.remote.b2backnowledge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Note that the property wallet is sent under the key msisdn; amount and date-time go as strings,
 * status as a boolean, rating as an integer.
 */
@JsonClass(generateAdapter = true)
data class B2bAcknowledgeRequest(
    @Json(name = "msisdn") val wallet: String,
    @Json(name = "fingerPrintId") val fingerPrintId: String,
    @Json(name = "simSerial") val simSerial: String,
    @Json(name = "dsoWallet") val dsoWallet: String,
    @Json(name = "trxAmount") val trxAmount: String,
    @Json(name = "trxType") val trxType: String,
    @Json(name = "trxId") val trxId: String,
    @Json(name = "trxDateTime") val trxDateTime: String,
    @Json(name = "trxStatus") val trxStatus: Boolean,
    @Json(name = "dsoRating") val dsoRating: Int,
)
