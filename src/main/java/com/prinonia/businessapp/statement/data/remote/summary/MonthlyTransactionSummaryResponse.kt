/*
 * Describes the JSON reply in three nested levels. The top object holds updateTime and one
 * monthlyTransSummary. That summary holds lastUpdateTime and a list of per-month entries, and each
 * entry carries registration counts, start and last balances, an optional month and year, and its
 * own list of trxTypeSummaries.
 */
package com.prinonia.businessapp.statement.data.remote.summary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MonthlyTransactionSummaryResponse(

    @Json(name = "updateTime")
    val updateTime: String,

    @Json(name = "monthlyTransSummary")
    val monthlyTransactionSummary: MonthlyTransactionSummary,

    ) {

    @JsonClass(generateAdapter = true)
    data class MonthlyTransactionSummary(

        @Json(name = "lastUpdateTime")
        val lastUpdateTime: String,

        @Json(name = "trxMonthSummaries")
        val trxMonthSummaries: List<MonthlySummary>,

        ) {

        /**
         * Only trxMonth and trxYear may be null; every other field here is required by its
         * non-null type, and the balances are read as Double.
         */
        @JsonClass(generateAdapter = true)
        data class MonthlySummary(

            @Json(name = "acceptedRegNumber")
            val acceptedRegNumber: Int,

            @Json(name = "inProgressRegNumber")
            val inProgressRegNumber: Int,

            @Json(name = "lastBalance")
            val lastBalance: Double,

            @Json(name = "rejectedRegNumber")
            val rejectedRegNumber: Int,

            @Json(name = "startBalance")
            val startBalance: Double,

            @Json(name = "totalRegNumber")
            val totalRegNumber: Int,

            @Json(name = "trxMonth")
            val transactionMonth: String?,

            @Json(name = "trxYear")
            val transactionYear: String?,

            @Json(name = "trxTypeSummaries")
            val trxTypeSummaries: List<TransactionTypeSummary>,

            )

    }

}
