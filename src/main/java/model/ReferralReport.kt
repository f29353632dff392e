package model

/**
 * Referral counts shown on the report tab.
 */
data class ReferralReport(
    val referredCount: Int,
    val activeCount: Int,
    val updateTime: String,
)
