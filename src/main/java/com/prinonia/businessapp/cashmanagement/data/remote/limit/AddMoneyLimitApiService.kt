/*
 * Retrofit call that POSTs the device identity and suspends until the add-money limit reply is
 * decoded.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.limit

import retrofit2.http.Body
import retrofit2.http.POST

interface AddMoneyLimitApiService {
    @POST("cash-management/api/add-money/limit")
    suspend fun getAddMoneyLimit(@Body addMoneyLimitRequest: AddMoneyLimitRequest): AddMoneyLimitResponse
}
