package models

import app.midator.model.Summary

/** The dashboard's monthly summaries and the time they were last updated (built by DashboardRepositoryImpl). */
data class DashboardSummary(
    val summary: List<Summary>,
    val updateTime: String,
)
