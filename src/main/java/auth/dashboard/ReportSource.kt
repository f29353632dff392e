/*
 * Declares one suspending fetch that returns a Result list of AllegationType for a given session
 * and report type string.
 */
package auth.dashboard

import app.result.Result
import app.jalnenor.model.AllegationType
import app.model.Session

interface ReportSource {

    suspend fun fetchReports(
        session: Session,
        reportType: String,
    ): Result<List<AllegationType>>
}
