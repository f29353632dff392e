/*
 * Declares two suspend POST calls, one for history and one for search, that each send a JSON body
 * and return a HistoryResponse.
 */
package com.prinonia.businessapp.statement.data.remote.history

import retrofit2.http.Body
import retrofit2.http.POST

interface HistoryApiService {
    @POST("transaction/history/v2")
    suspend fun transactionHistory(
        @Body transactionHistoryRequest: HistoryRequest
    ): HistoryResponse

    @POST("transaction/search")
    suspend fun searchTransaction(
        @Body transactionSearchRequest: SearchRequest
    ): HistoryResponse
}
