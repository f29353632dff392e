/*
 * Moshi model of a savings summary reply. Every field must be present and non-null except
 * interestRate, which may be absent or null.
 */
package com.prinonia.businessapp.savings.data.remote.summary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SummaryResponse(
    @Json(name = "updateTime")
    val updateTime: String,
    @Json(name = "interestRate")
    val interestRate: Double?,
    @Json(name = "maturityDate")
    val maturityDate: String,
    @Json(name = "nextInstallmentDueDate")
    val nextInstallmentDueDate: String,
    @Json(name = "autoDeductionTime")
    val autoDeductionTime: String,
    @Json(name = "totalDepositAmount")
    val totalDepositAmount: Double,
)
