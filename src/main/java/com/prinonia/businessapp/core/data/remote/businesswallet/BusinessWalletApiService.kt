/*
 * Retrofit endpoint that posts a BusinessWalletRequest and suspends until the parsed
 * BusinessWalletResponse arrives.
 */
package com.prinonia.businessapp.core.data.remote.businesswallet

import retrofit2.http.Body
import retrofit2.http.POST

interface BusinessWalletApiService {

    @POST("operations/business-wallet")
    suspend fun getBusinessWallet(@Body request: BusinessWalletRequest): BusinessWalletResponse
}
