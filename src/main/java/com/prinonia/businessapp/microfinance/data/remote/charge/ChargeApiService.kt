/*
 * Declares a Retrofit POST that pre-validates a partner's microfinance transaction, sending the
 * session id as a header and returning the computed charge.
 */
package com.prinonia.businessapp.microfinance.data.remote.charge

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface ChargeApiService {

    @POST("api/microfinance/partners/{partnerCode}/transaction/pre-validation")
    suspend fun getMicrofinanceCharge(
        @Header("x-microfinanceSessionId") sessionId: String,
        @Path("partnerCode") code: String,
        @Body chargeRequest: ChargeRequest
    ): ChargeResponse
}
