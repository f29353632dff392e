/*
 * Describes one campaign target: value to reach, type, label and incentive.
 */
package campaign

import com.prinonia.businessapp.campaign.domain.entities.enums.TargetType

data class Target(
    val targetToReach: String,
    val type: TargetType,
    val label: String,
    val incentive: Double
)
