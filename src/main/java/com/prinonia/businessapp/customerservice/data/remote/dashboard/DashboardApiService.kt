/*
 * Declares Retrofit endpoints for customer-service requests. Both are suspend functions that POST
 * a JSON body and decode the reply, so callers must invoke them from a coroutine and handle thrown
 * network or HTTP errors.
 */
package com.prinonia.businessapp.customerservice.data.remote.dashboard

import com.prinonia.businessapp.customerservice.data.remote.dashboard.requests.ServiceHistoryRequest
import com.prinonia.businessapp.customerservice.data.remote.dashboard.requests.ServiceHistoryResponse
import com.prinonia.businessapp.customerservice.data.remote.dashboard.summary.SummaryRequest
import com.prinonia.businessapp.customerservice.data.remote.dashboard.summary.SummaryResponse
import retrofit2.http.Body
import retrofit2.http.POST

internal interface DashboardApiService {

    /**
     * The relative path is resolved against the Retrofit base URL.
     */
    @POST("api/customer-service/requests/summary")
    suspend fun getSummary(
        @Body summaryRequest: SummaryRequest
    ): SummaryResponse

    /**
     * Returns one page of history; the response carries a nullable pageToken matching the
     * request's pageToken field.
     */
    @POST("api/customer-service/requests/list")
    suspend fun getServiceHistory(
        @Body request: ServiceHistoryRequest
    ): ServiceHistoryResponse
}
