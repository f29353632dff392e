/*
 * Declares the two Retrofit POST calls for daily and monthly transaction summaries; each sends its
 * request object as the body and suspends until the parsed response arrives.
 */
package com.prinonia.businessapp.statement.data.remote.summary

import retrofit2.http.Body
import retrofit2.http.POST

interface SummaryApiService {

    @POST("summary/dailyTrxSummary")
    suspend fun dailyTransactionSummary(@Body dailyTransactionSummaryRequest: DailyTransactionSummaryRequest): DailyTransactionSummaryResponse

    @POST("summary/monthlyTrxSummary")
    suspend fun monthlyTransactionSummary(@Body monthlyTransactionSummaryRequest: MonthlyTransactionSummaryRequest): MonthlyTransactionSummaryResponse
}
