/*
 * Declares a suspending POST to operations/customer-validation that takes a
 * CustomerValidationRequest body and returns a CustomerValidationResponse.
 */
package com.prinonia.businessapp.cashin.data.remote.amount

import retrofit2.http.Body
import retrofit2.http.POST

interface CustomerValidationApiService {
    @POST("operations/customer-validation")
    suspend fun validateCustomer(@Body validationRequest: CustomerValidationRequest): CustomerValidationResponse
}
