package com.prinonia.businessapp.savings.data.remote.customervalidation

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit service for the savings customer validation API.
 */
interface CustomerValidationApiService {

    /**
     * Relative path, resolved against the Retrofit base URL. The call suspends until the response
     * is parsed.
     */
    @POST("api/savings/customer-validation")
    suspend fun validateCustomer(
        @Body customerValidationRequest: CustomerValidationRequest
    ): CustomerValidationResponse
}
