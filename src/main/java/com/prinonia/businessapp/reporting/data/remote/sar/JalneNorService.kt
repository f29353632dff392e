/*
 * Declares the Retrofit call that posts a multipart form to api/allegation/sar, made of the text
 * parts in the map plus an optional account-holder image part, and returns the parsed
 * JalneNorResponse.
 */
package com.prinonia.businessapp.reporting.data.remote.sar

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import java.util.HashMap

interface JalneNorService {
    @Multipart
    @POST("api/allegation/sar")
    suspend fun submitJalneNor(
        @PartMap requestMap: HashMap<String, RequestBody>,
        @Part accountHolderImage: MultipartBody.Part?
    ): JalneNorResponse
}
