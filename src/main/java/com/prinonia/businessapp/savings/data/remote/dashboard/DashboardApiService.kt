/*
 * Retrofit endpoint that POSTs a HistoryRequest as the JSON body to the dashboard requests list
 * and suspends until the HistoryResponse is decoded.
 */
package com.prinonia.businessapp.savings.data.remote.dashboard

import retrofit2.http.Body
import retrofit2.http.POST

interface DashboardApiService {
    @POST("api/savings/dashboard/requests/list")
    suspend fun getSavingsRequests(@Body historyRequest: HistoryRequest): HistoryResponse
}
