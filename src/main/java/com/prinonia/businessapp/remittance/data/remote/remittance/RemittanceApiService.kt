/*
 * Declares the Retrofit call that starts a remittance transfer, posting a request body with a
 * session header and decoding the reply.
 */
package com.prinonia.businessapp.remittance.data.remote.remittance

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface RemittanceApiService {
    @POST("api/remittance/transfer/init")
    suspend fun initRemittance(
        @Header("x-remittanceSessionId") remittanceSessionId: String,
        @Body remittanceRequest: RemittanceRequest
    ): RemittanceResponse
}
