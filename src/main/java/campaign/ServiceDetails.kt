/*
 * Groups a service label with its detail text for a campaign.
 */
package campaign

data class ServiceDetails(
    val label: String,
    val detail: String
)
