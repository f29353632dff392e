/*
 * Holds one transaction type's amount, commission and count inside a monthly summary, read through
 * the Moshi adapter the annotation requests. The @Json names map trxCount, trxType and
 * creditTransaction onto differently named properties, and no property is nullable or has a
 * default.
 */
package com.prinonia.businessapp.statement.data.remote.summary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionTypeSummary(

    @Json(name = "amount")
    val amount: Double,

    @Json(name = "commission")
    val commission: Double,

    @Json(name = "trxCount")
    val transactionCount: Int,

    @Json(name = "trxType")
    val transactionType: String,

    @Json(name = "creditTransaction")
    val isCreditTransaction: Boolean,

    @Json(name = "featureId")
    val featureId: Int,

    @Json(name = "serviceNameEn")
    val serviceNameEn: String,

    @Json(name = "serviceNameBn")
    val serviceNameBn: String
)
