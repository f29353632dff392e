/*
 * Declares a Retrofit suspend POST that sends a PageSettingsRequest body to the service-code path
 * and returns the decoded PageSettingsResponse.
 */
package com.prinonia.businessapp.customerservice.data.remote.settings

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface PageSettingsApiService {
    @POST("api/customer-service/services/{serviceCode}/page-settings")
    suspend fun getPageSettings(
        @Path("serviceCode") serviceCode: String,
        @Body pageSettingsRequest: PageSettingsRequest
    ): PageSettingsResponse
}
