/*
 * Declares a Retrofit POST call that sends a SuggestedAmountsRequest as the body and suspends
 * until the parsed SuggestedAmountsResponse arrives.
 */
package com.prinonia.businessapp.core.data.remote.amounts

import retrofit2.http.Body
import retrofit2.http.POST

interface SuggestedAmountsApiService {
    @POST("suggested-amount/api/suggested-amount")
    suspend fun getSuggestedAmounts(
        @Body request: SuggestedAmountsRequest
    ): SuggestedAmountsResponse
}
