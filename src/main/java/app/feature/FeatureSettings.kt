/*
 * Holds two feature switches, both off unless set.
 */
package app.feature

data class FeatureSettings(
    val enableBalanceCheck: Boolean = false,
    val enableRecentTransaction: Boolean = false
)
