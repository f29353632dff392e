/*
 * Holds dashboard text as immutable data, split into a summary section and an application history
 * section.
 */
package app.dashboard

/**
 * Object holds the dashboard page strings.
 */
data class DashboardPage(
        val summary: Summary,
        val applicationHistory: ApplicationHistory
) {
    /**
     * Besides labels, carries a numeric reportPeriod and format strings for counts and commission.
     */
    data class Summary(
            val reportPeriod: Int,
            val countTitle: String,
            val countFormat: String,
            val commissionFormat: String
    )

    /**
     * Holds its own commissionFormat, separate from the one in Summary.
     */
    data class ApplicationHistory(
            val listHeaderLabel: String,
            val searchBoxHintText: String,
            val applicationIdFormat: String,
            val commissionFormat: String,
            val emptyViewText: String
    )
}
