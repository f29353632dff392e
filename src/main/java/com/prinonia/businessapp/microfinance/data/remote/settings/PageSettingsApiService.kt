/*
 * A Retrofit endpoint: a suspending POST that places the partner code in the URL path, sends a
 * PageSettingsRequest body and returns the decoded PageSettingsResponse.
 */
package com.prinonia.businessapp.microfinance.data.remote.settings

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

internal interface PageSettingsApiService {
    @POST("api/microfinance/partners/{partnerCode}/page-settings")
    suspend fun getPageSettings(
        @Path("partnerCode") code: String,
        @Body pageSettingsRequest: PageSettingsRequest
    ): PageSettingsResponse
}
