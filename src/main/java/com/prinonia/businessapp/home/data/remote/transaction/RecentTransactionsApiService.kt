/*
 * Declares a suspending Retrofit POST to transaction/latest that sends a TransactionHistoryRequest
 * body and returns the decoded TransactionHistoryResponse.
 */
package com.prinonia.businessapp.home.data.remote.transaction

import retrofit2.http.Body
import retrofit2.http.POST

interface RecentTransactionsApiService {
    @POST("transaction/latest")
    suspend fun getLatestTransactions(
        @Body transactionHistoryRequest: TransactionHistoryRequest
    ): TransactionHistoryResponse
}
