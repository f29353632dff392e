/*
 * Retrofit POST to the pre-init endpoint that sends a PreInitRequest body and suspends until the
 * PreInitResponse arrives.
 */
package com.prinonia.businessapp.core.data.remote.auth.preinit

import retrofit2.http.Body
import retrofit2.http.POST

interface PreInitApiService {

    @POST("authentication/api/pre-init")
    suspend fun preInit(@Body request: PreInitRequest): PreInitResponse
}
