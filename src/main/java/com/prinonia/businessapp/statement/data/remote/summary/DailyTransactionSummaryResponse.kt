/*
 * Response model with an update time and a nested summary of commissions, start and last balances,
 * and a list of per-type summaries; every field is required and non-null.
 */
package com.prinonia.businessapp.statement.data.remote.summary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyTransactionSummaryResponse(
    @Json(name = "updateTime") val updateTime: String,
    @Json(name = "dailyTrxSummary") val dailySummary: DailySummary
) {
    /**
     * The JSON key registartionCommission is mapped onto the registrationCommission property.
     */
    @JsonClass(generateAdapter = true)
    data class DailySummary(
        @Json(name = "campaignCommission") val campaignCommission: Double,
        @Json(name = "lastBalance") val lastBalance: Double,
        @Json(name = "lastUpdateTime") val lastUpdateTime: String,
        @Json(name = "registartionCommission") val registrationCommission: Double,
        @Json(name = "startBalance") val startBalance: Double,
        @Json(name = "trxTypeSummaries") val trxTypeSummaries: List<TransactionTypeSummary>
    )
}
