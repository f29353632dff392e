/*
 * Declares the Retrofit call that POSTs a CashInRequest body to transaction/cash-in and suspends
 * until the parsed CashInResponse arrives.
 */
package com.prinonia.businessapp.cashin.data.remote.cashin

import retrofit2.http.Body
import retrofit2.http.POST

interface CashInApiService {

    @POST("transaction/cash-in")
    suspend fun cashIn(
        @Body request: CashInRequest
    ) : CashInResponse
}
