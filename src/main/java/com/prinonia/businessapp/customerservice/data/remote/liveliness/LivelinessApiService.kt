/*
 * Declares the Retrofit endpoint that starts an automatic-mode session and returns its decoded
 * response.
 */
package com.prinonia.businessapp.customerservice.data.remote.liveliness

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface LivelinessApiService {

    /**
     * The session id and SDK version are sent as headers, and the request object is sent as the
     * POST body.
     */
    @POST("api/customer-service/automatic-mode/init")
    suspend fun initBEyeSession(
        @Header("X-Customer-Service-Session-Id") sessionId: String,
        @Header("X-BEye-Sdk-Version") sdkVersion: String,
        @Body request: InitBEyeSessionRequest
    ): InitBEyeSessionResponse
}
