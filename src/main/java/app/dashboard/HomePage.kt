package app.dashboard

import summary.ServiceItem

/**
 * Object holds the home page strings; the no-argument constructor gives empty ones.
 */
data class HomePage(
        val report: Report,
        val serviceHeaderLabel: String,
        val serviceList: List<ServiceItem>
) {

    data class Report(
            val dailyPerformanceLabel: String,
            val reportBtnText: String,
            val totalSubmissionCountLabel: String,
            val totalCommissionLabel: String
    )

    /**
     * Every string here is empty and the service list has no items.
     */
    constructor() : this(Report("", "", "", ""), "", emptyList())
}
