/*
 * Retrofit declaration of a suspending POST that fetches products for one scheme, sending a
 * session header and a ProductRequest body.
 */
package com.prinonia.businessapp.savings.data.remote.product

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface ProductApiService {

    @POST("api/savings/schemes/{schemeId}/products")
    suspend fun fetchProducts(@Header("X-savingsSessionId") sessionId: String, @Path("schemeId") schemeId: String, @Body productRequest: ProductRequest): ProductResponse

}
