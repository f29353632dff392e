/*
 * Retrofit interface for two dashboard calls of the KYC service, both POSTs with a JSON body: one
 * fetches a page of application history and one fetches the summary. Both are suspend functions,
 * so they must be called from a coroutine.
 */
package com.prinonia.businessapp.accountregistration.data.remote.dashboard

import com.prinonia.businessapp.accountregistration.data.remote.dashboard.applicationhistory.ApplicationHistoryRequest
import com.prinonia.businessapp.accountregistration.data.remote.dashboard.applicationhistory.ApplicationHistoryResponse
import com.prinonia.businessapp.accountregistration.data.remote.dashboard.summary.SummaryRequest
import com.prinonia.businessapp.accountregistration.data.remote.dashboard.summary.SummaryResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface DashboardApiService {

    @POST("api/kyc-service/applications")
    suspend fun getApplicationHistory(
        @Body applicationHistoryRequest: ApplicationHistoryRequest
    ) : ApplicationHistoryResponse

    @POST("api/kyc-service/applications/summary")
    suspend fun getSummary(
        @Body summaryRequest: SummaryRequest
    ) : SummaryResponse
}
