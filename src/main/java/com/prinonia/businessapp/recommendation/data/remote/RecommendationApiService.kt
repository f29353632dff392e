/*
 * Declares two suspending Retrofit POST calls with JSON bodies for the service-recommendation
 * backend: one fetches the recommendable services, and the other sends a recommendation request
 * for a customer.
 */
package com.prinonia.businessapp.recommendation.data.remote

import com.prinonia.businessapp.recommendation.data.remote.recommend.RecommendationRequest
import com.prinonia.businessapp.recommendation.data.remote.recommend.RecommendationResponse
import com.prinonia.businessapp.recommendation.data.remote.services.ServicesRequest
import com.prinonia.businessapp.recommendation.data.remote.services.ServicesResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface RecommendationApiService {
    /**
     * Paths have no leading slash, so each one is resolved against the base URL of the Retrofit
     * instance.
     */
    @POST("api/service-recommendation/recommendable-services")
    suspend fun getServices(@Body servicesRequest: ServicesRequest): ServicesResponse?

    @POST("api/service-recommendation/recommend")
    suspend fun recommend(@Body recommendationRequest: RecommendationRequest): RecommendationResponse?
}
