/*
 * Retrofit interface whose suspend call posts a GarteNex body and decodes a B2BResponse.
 */
package com.prinonia.businessapp.b2b.request.data.remote.gartenex

import retrofit2.http.Body
import retrofit2.http.POST

interface GarteNexApiService {

    @POST("operations/b2b-request")
    suspend fun garteNex(@Body garteNex: GarteNex): B2BResponse
}
