/*
 * Retrofit POST call that sends a ServicesRequest body and suspends until the decoded
 * ServicesResponse returns.
 */
package com.prinonia.businessapp.customerservice.data.remote.services

import retrofit2.http.Body
import retrofit2.http.POST

interface ServicesApiService {

    @POST("api/customer-service/services")
    suspend fun getServices(@Body servicesRequest: ServicesRequest): ServicesResponse
}
