/*
 * Declares the Retrofit call that posts a BanksRequest body and suspends until a BanksResponse
 * arrives.
 */
package com.prinonia.businessapp.cashmanagement.data.remote.home

import retrofit2.http.Body
import retrofit2.http.POST

interface BankApiService {
    @POST("cash-management/api/banks")
    suspend fun getAvailableBanks(@Body banksRequest: BanksRequest): BanksResponse
}
