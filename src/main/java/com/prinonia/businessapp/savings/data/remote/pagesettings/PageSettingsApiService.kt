/*
 * Retrofit endpoints for savings page configuration, both sent as POST requests with JSON bodies.
 */
package com.prinonia.businessapp.savings.data.remote.pagesettings

import com.prinonia.businessapp.savings.data.remote.pagesettings.metadata.MetadataRequest
import com.prinonia.businessapp.savings.data.remote.pagesettings.metadata.MetadataResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface PageSettingsApiService {

    /**
     * {schemeId} in the path is filled from schemeId, and sessionId travels as the
     * X-savingsSessionId header.
     */
    @POST("api/savings/schemes/{schemeId}/page-settings")
    suspend fun getSavingsPageSettings(
        @Header("X-savingsSessionId") sessionId: String,
        @Path("schemeId") schemeId: String,
        @Body savingsPageSettingsRequest: SavingsPageSettingsRequest
    ): SavingsPageSettingsResponse

    /**
     * Unlike the call above, this one sends no session header.
     */
    @POST("api/savings/metadata")
    suspend fun getGenericPageSettings(
        @Body metadataRequest: MetadataRequest
    ): MetadataResponse

}
