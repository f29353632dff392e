/*
 * Retrofit interface for one suspending POST that sends a ChargeRequest and returns amount, charge
 * and total.
 */
package com.prinonia.businessapp.remittance.data.remote.charge

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ChargeApiService {
    /**
     * The session id travels as a header, while the request is serialized as the JSON body.
     */
    @POST("api/remittance/transfer/pre-validation")
    suspend fun getRemittanceCharge(
        @Header("x-remittanceSessionId") remittanceSessionId:String,
        @Body chargeRequest: ChargeRequest
    ): ChargeResponse
}
