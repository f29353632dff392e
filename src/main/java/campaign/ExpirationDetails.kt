/*
 * Pairs an expiry Date with a text label describing it.
 */
package campaign

import java.util.Date

data class ExpirationDetails(
    val dateTime: Date,
    val label: String
)
