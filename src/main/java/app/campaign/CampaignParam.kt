package app.campaign

/**
 * Parameters for campaign list query.
 */
data class CampaignParam(
    val pageToken: String = "",
    val pageSize: Int = 20
)
