package com.prinonia.businessapp.remittance.data.remote.validation

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * validateCustomer suspends until the reply arrives; a non-2xx status throws instead of returning
 * a response.
 */
interface CustomerValidationApiService {

    /**
     * Sends the customer verification request for a remittance and returns
     * the transaction reference and remittance session ids.
     */
    @POST("api/remittance/customer-verification")
    suspend fun validateCustomer(
        @Body request: CustomerValidationRequest,
    ): CustomerValidationResponse
}
