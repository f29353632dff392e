/*
 * Declares suspend calls for a dated summary and for the application history, each returning a
 * Result that pairs a String with its data.
 */
package app.remote.api

import app.result.Result
import summary.Summary
import params.ApplicationHistoryParam
import summary.ApplicationHistory

interface ApplicationHistoryService {
    suspend fun fetchSummary(summaryDate: String): Result<Pair<String, Summary>>

    suspend fun fetchApplicationHistory(applicationHistoryParam: ApplicationHistoryParam): Result<Pair<String, List<ApplicationHistory>>>
}
