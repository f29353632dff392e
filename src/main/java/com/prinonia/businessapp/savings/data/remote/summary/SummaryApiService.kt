/*
 * Declares a Retrofit POST to the maturity-summary endpoint, sending the session ID as a header
 * and a SummaryRequest as the JSON body.
 */
package com.prinonia.businessapp.savings.data.remote.summary

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface SummaryApiService {
    @POST("api/savings/maturity-summary")
    suspend fun getMaturitySummary(
        @Header("X-savingsSessionId") sessionId: String,
        @Body summaryRequest: SummaryRequest
    ): SummaryResponse
}
