package models

import app.midator.model.Summary

/**
 * The dashboard's monthly summaries (the pager's pages, newest first) and the time they were last
 * updated, under the names the dashboard's view model reads (built by DashboardRepositoryImpl).
 */
data class DashboardSummary(
    val serviceHistories: List<Summary>,
    val pageInfo: String,
)
