/*
 * Declares a Retrofit suspend call that POSTs a BalanceRequest body, with a service-name header,
 * and returns a possibly null BalanceResponse.
 */
package com.prinonia.businessapp.core.data.remote.balance

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface BalanceApiService {
    @POST("balance/api/balance/current")
    suspend fun getBalance(
        @Header("x-ServiceName") serviceName: String,
        @Body balanceRequest: BalanceRequest
    ): BalanceResponse?
}
