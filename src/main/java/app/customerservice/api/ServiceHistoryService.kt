/*
 * Declares suspend fetches of service history, one by parameters and one by page token.
 */
package app.customerservice.api

import app.result.Result
import com.prinonia.businessapp.customerservice.domain.entities.ServiceHistory
import models.DashboardSummary
import models.ServiceHistoryParam

interface ServiceHistoryService {
    suspend fun fetchServiceHistory(
        serviceHistoryParam: ServiceHistoryParam,
    ): Result<Pair<String, List<ServiceHistory>>>

    /**
     * This returns a DashboardSummary, not a history list, paired with a String.
     */
    suspend fun fetchServiceHistoryPage(
        pageToken: String,
    ): Result<Pair<String, DashboardSummary>>
}
