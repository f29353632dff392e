/*
 * Declares the Retrofit endpoints for validating and resending an SRN. Both are suspend functions
 * that POST a JSON body and send the customer-service session id in a header.
 */
package com.prinonia.businessapp.customerservice.data.remote.srn

import com.prinonia.businessapp.customerservice.data.remote.srn.retry.RetrySrnRequest
import com.prinonia.businessapp.customerservice.data.remote.srn.retry.RetrySrnResponse
import com.prinonia.businessapp.customerservice.data.remote.srn.validate.ValidateSrnRequest
import com.prinonia.businessapp.customerservice.data.remote.srn.validate.ValidateSrnResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface SrnApiService {

    @POST("api/customer-service/srn/validate")
    suspend fun validateSrn(
        @Header("X-Customer-Service-Session-Id") sessionId: String,
        @Body request: ValidateSrnRequest
    ): ValidateSrnResponse


    /**
     * retrySrn is mapped to the resend path, and its reply is decoded into RetrySrnResponse.
     */
    @POST("api/customer-service/srn/resend")
    suspend fun retrySrn(
        @Header("X-Customer-Service-Session-Id") sessionId: String,
        @Body request: RetrySrnRequest
    ): RetrySrnResponse
}
