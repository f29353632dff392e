/*
 * Retrofit POST that sends a PageSettingsRequest body to the partnerCode path and suspends until
 * the PageSettingsResponse is decoded.
 */
package com.prinonia.businessapp.remittance.data.remote.settings

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface PageSettingsApiService {
    @POST("api/remittance/partners/{partnerCode}")
    suspend fun getPageSettings(
        @Path("partnerCode") partnerCode: String,
        @Body pageSettingsRequest: PageSettingsRequest
    ): PageSettingsResponse
}
