package com.prinonia.businessapp.eventstream.data.remote

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Defines the API for sending events to the remote server.
 */
internal interface EventApiService {

    // Accepts arbitrary endpoint and payload; headers default to an empty map.
    @POST
    suspend fun sendEvent(
        @HeaderMap headers: Map<String, String> = emptyMap(),
        @Url endPoint: String,
        @Body body: Any
    )
}
