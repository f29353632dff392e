package com.prinonia.businessapp.b2b.transfer.data.remote.zennebex

import retrofit2.http.Body
import retrofit2.http.POST

interface ZenneBexApiService {

    /**
     * The answer is nullable; callers must handle a null result.
     */
    @POST("transaction/b2b-transfer")
    suspend fun zenneBex(@Body garteNex: GarteNex): B2BResponse?
}
