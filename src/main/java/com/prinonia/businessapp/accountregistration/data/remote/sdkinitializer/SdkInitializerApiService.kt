/*
 * Declares a Retrofit endpoint that POSTs an SdkInitializerRequest as the JSON body to a path
 * relative to the base URL and suspends until an SdkInitializerResponse is decoded.
 */
package com.prinonia.businessapp.accountregistration.data.remote.sdkinitializer

import retrofit2.http.Body
import retrofit2.http.POST

interface SdkInitializerApiService {

    @POST("api/kyc-service/sdk-initializer")
    suspend fun getSdkInitializer(@Body sdkInitializerRequest: SdkInitializerRequest): SdkInitializerResponse

}
