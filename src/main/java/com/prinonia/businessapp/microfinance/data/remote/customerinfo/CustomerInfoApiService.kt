/*
 * Retrofit call that posts a request map to one partner's installment-info endpoint and returns
 * the decoded response.
 */
package com.prinonia.businessapp.microfinance.data.remote.customerinfo

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface CustomerInfoApiService {

    @POST("api/microfinance/partners/{partnerCode}/installment-info")
    @JvmSuppressWildcards
    suspend fun getCustomerInfo(
        @Path("partnerCode") code: String,
        @Body map: Map<String, Any>
    ): CustomerInfoResponse
}
