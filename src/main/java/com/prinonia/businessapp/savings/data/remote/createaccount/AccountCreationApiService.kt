/*
 * Retrofit endpoint that posts an account-creation body with the session id in the
 * X-savingsSessionId header, and suspends until the response is parsed.
 */
package com.prinonia.businessapp.savings.data.remote.createaccount

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AccountCreationApiService {

    @POST("api/savings/accounts/create")
    suspend fun createAccount(
        @Header("X-savingsSessionId") sessionId: String,
        @Body accountCreationRequest: AccountCreationRequest,
    ): AccountCreationResponse
}
