/*
 * Holds one campaign: its expiry, status, total incentive, tags, terms link, service details and
 * list of targets.
 */
package campaign

import com.prinonia.businessapp.campaign.domain.entities.enums.Status

data class Campaign(
    val id: String,
    val title: String,
    val expirationDetails: ExpirationDetails,
    val status: Status,
    val aggregateIncentive: Double,
    val tags: List<String>,
    val tncUrl: String,
    val serviceDetails: ServiceDetails,
    val targets: List<Target>
)
