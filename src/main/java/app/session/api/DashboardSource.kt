/*
 * Suspending fetch of the dashboard history requests for a DashboardParam, wrapped in a Result and
 * paired with a string.
 */
package app.session.api

import app.result.Result
import app.dashboard.params.DashboardParam
import app.finance.DashboardHistory

interface DashboardSource {
    suspend fun fetchDashboard(
        dashboardParam: DashboardParam
    ): Result<Pair<String, List<DashboardHistory.Request2>>>
}
