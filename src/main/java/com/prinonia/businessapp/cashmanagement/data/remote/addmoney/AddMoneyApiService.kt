package com.prinonia.businessapp.cashmanagement.data.remote.addmoney

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit interface for cash-management Add Money API.
 */
interface AddMoneyApiService {

    /** Initialize add money transaction. */
    @POST("cash-management/api/add-money/initialize/bank/{bankCode}")
    suspend fun initialize(
        @Path("bankCode") bankCode: String,
        @Body initializeRequest: InitializeRequest,
    ): InitializeResponse

    /** Authorize add money transfer. */
    @POST("cash-management/api/add-money/authorize/bank/{bankCode}")
    suspend fun authorize(
        @Path("bankCode") bankCode: String,
        @Body authorizeRequest: AuthorizeRequest,
    ): AuthorizeResponse
}
