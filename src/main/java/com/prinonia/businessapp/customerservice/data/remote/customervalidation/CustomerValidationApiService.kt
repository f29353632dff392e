/*
 * Declares a Retrofit endpoint that posts a CustomerValidationRequest as the JSON body and
 * suspends until the parsed CustomerValidationResponse arrives.
 */
package com.prinonia.businessapp.customerservice.data.remote.customervalidation

import retrofit2.http.Body
import retrofit2.http.POST

interface CustomerValidationApiService {
    @POST("api/customer-service/srn/request")
    suspend fun validateCustomer(
        @Body customerValidationRequest: CustomerValidationRequest
    ): CustomerValidationResponse
}
