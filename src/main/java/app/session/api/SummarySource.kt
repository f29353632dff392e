/*
 * Suspending fetch of a Summary for a SummaryParam, wrapped in a Result.
 */
package app.session.api

import app.result.Result
import app.dashboard.params.SummaryParam
import app.finance.Summary

interface SummarySource {
    suspend fun fetchSummary(
        summaryParam: SummaryParam
    ): Result<Summary>
}
