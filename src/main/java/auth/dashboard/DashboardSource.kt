/*
 * Declares a suspending data source: one call loads JalneNorSettings, and the other sends a
 * JalneNor for a session and returns a string Result.
 */
package auth.dashboard

import app.result.Result
import app.jalnenor.model.JalneNor
import app.jalnenor.model.JalneNorSettings
import app.model.Session

interface DashboardSource {

    suspend fun fetchDashboard(): Result<JalneNorSettings>

    suspend fun reportActivity(
        session: Session,
        jalneNor: JalneNor,
    ): Result<String>
}
