/*
 * Declares a suspending Retrofit endpoint that posts an acknowledgement body as JSON and returns
 * the parsed reply.
 */
package com.prinonia.businessapp.core.data.remote.b2backnowledge

import retrofit2.http.Body
import retrofit2.http.POST

interface B2bAcknowledgeApiService {
    @POST("operations/b2b-acknowledgement")
    suspend fun b2bAcknowledgement(@Body request: B2bAcknowledgeRequest): B2bAcknowledgeResponse
}
