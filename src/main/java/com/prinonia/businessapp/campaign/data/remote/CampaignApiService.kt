/*
 * Retrofit endpoint that posts a CampaignRequest and suspends until its CampaignResponse is
 * decoded.
 */
package com.prinonia.businessapp.campaign.data.remote

import retrofit2.http.Body
import retrofit2.http.POST

interface CampaignApiService {
    @POST("api/campaign/list")
    suspend fun getCampaigns(@Body request: CampaignRequest): CampaignResponse
}
