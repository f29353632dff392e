/*
 * Retrofit endpoint that POSTs a MetadataRequest body and suspends until its decoded
 * MetadataResponse returns.
 */
package com.prinonia.businessapp.accountregistration.data.remote.metadata

import retrofit2.http.Body
import retrofit2.http.POST

interface MetadataApiService {

    @POST("api/kyc-service/metadata")
    suspend fun getMetadata(
        @Body metadataRequest: MetadataRequest
    ): MetadataResponse
}
