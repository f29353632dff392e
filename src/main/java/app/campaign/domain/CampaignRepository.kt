package app.campaign.domain

import app.campaign.CampaignParam
import app.result.Result
import campaign.Campaign

/**
 * Campaigns of the current session, one page at a time: the next page token with the page.
 */
interface CampaignRepository {
    /**
     * The pair holds the next page token first, then the page of campaigns.
     */
    suspend fun getCampaigns(campaignParam: CampaignParam): Result<Pair<String, List<Campaign>>>
}
