/*
 * Declares a suspending Retrofit call that posts a PaymentRequest as the body to a
 * partner-specific payment path, with the session id sent as a header.
 */
package com.prinonia.businessapp.microfinance.data.remote.payment

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentApiService {
  @POST("api/microfinance/partners/{partnerCode}/transaction/payment")
  suspend fun initPayment(@Header("x-microfinanceSessionId") sessionId: String,
      @Path("partnerCode") code: String,
      @Body paymentRequest: PaymentRequest
  ): PaymentResponse
}
