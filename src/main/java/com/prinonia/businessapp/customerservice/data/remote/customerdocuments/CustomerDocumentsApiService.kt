/*
 * Defines the Retrofit endpoints for customer service. One posts a JSON request body and the other
 * uploads an image as multipart form data. Both send the session id in a header.
 */
package com.prinonia.businessapp.customerservice.data.remote.customerdocuments

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface CustomerDocumentsApiService {

    @POST("api/customer-service/requests/create")
    suspend fun submitRequest(
        @Header("X-Customer-Service-Session-Id") sessionId:String,
        @Body requestBody: CustomerDocumentsRequest
    ): CustomerDocumentsResponse

    /**
     * The image part is nullable, and Retrofit leaves a null part out, so the call can send only
     * the map fields.
     */
    @Multipart
    @POST("api/customer-service/image")
    suspend fun uploadImage(
        @Header("X-Customer-Service-Session-Id") sessionId:String,
        @PartMap requestMap: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part image: MultipartBody.Part?,
    ): ImageUploadResponse
}
