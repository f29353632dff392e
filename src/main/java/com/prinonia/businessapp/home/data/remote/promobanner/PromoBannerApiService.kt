/*
 * Declares a suspending Retrofit POST that sends a PromoBannerRequest body with an API version
 * header and returns PromoBannerResponse.
 */
package com.prinonia.businessapp.home.data.remote.promobanner

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PromoBannerApiService {
    @Headers("x-api-version: v2")
    @POST("agent/promo-banner/active")
    suspend fun getPromoBanners(@Body promoBannerRequest: PromoBannerRequest): PromoBannerResponse
}
