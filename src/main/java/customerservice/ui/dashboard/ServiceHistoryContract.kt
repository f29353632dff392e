package customerservice.ui.dashboard

import app.error2.ApiException
import com.prinonia.businessapp.customerservice.domain.entities.ServiceHistory
import com.prinonia.businessapp.shared.pagination.DataState
import com.prinonia.businessapp.shared.pagination.PaginationState
import models.DashboardSummary
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

/**
 * The customer-service dashboard: the monthly summaries (a pager, older months further right) above
 * the agent's service requests (paged, searchable), with each request's remarks in a bottom sheet.
 */
class ServiceHistoryContract {

    sealed class ServiceHistoryAction : UiEvent {
        /** Toolbar back. */
        object Reset : ServiceHistoryAction()
        /** Toolbar drawer. */
        object Load : ServiceHistoryAction()
        /** The search box took focus. */
        object Dismiss : ServiceHistoryAction()
        object ClearSearch : ServiceHistoryAction()
        /** The pager's previous-month arrow, from the page shown. */
        data class Previous(val currentPage: Int) : ServiceHistoryAction()
        /** The pager's next-month arrow, from the page shown. */
        data class Next(val currentPage: Int) : ServiceHistoryAction()
        /** Pull to refresh. */
        object Click : ServiceHistoryAction()
        data class ShowBottomSheet(val remarks: String) : ServiceHistoryAction()
        /** The remarks sheet's close. */
        object Retry : ServiceHistoryAction()
        data class Search(val query: String) : ServiceHistoryAction()
        /** The search was cleared: back to the list held before it. */
        object Refresh : ServiceHistoryAction()
        /** The list's retry after a failed page. */
        object Reload : ServiceHistoryAction()
        /** The list's end was reached: the next page. */
        object Open : ServiceHistoryAction()
    }

    data class ServiceHistoryState(
        val loading: Boolean = false,
        val refreshing: Boolean = false,
        val dataState: DataState = DataState.INITIAL,
        val summaryPageState: SummaryPageState = SummaryPageState(),
        val serviceHistories: List<ServiceHistory> = emptyList(),
        val paginationState: PaginationState = PaginationState.IDLE,
        val remarks: String = "",
    ) : UiState

    sealed class SummaryEffect : UiEffect {
        sealed class Navigation : SummaryEffect() {
            object Back : Navigation()
            object Close : Navigation()
        }
        data class GenericError(val exception: ApiException) : SummaryEffect()
        /** Hide the remarks sheet. */
        object Dismissed : SummaryEffect()
        data class NextSummary(val newPage: Int) : SummaryEffect()
        data class PreviousSummary(val newPage: Int) : SummaryEffect()
        /** Show the remarks sheet. */
        object RetrySummary : SummaryEffect()
    }
}

/** The summary pager: its arrows and the months loaded so far. */
data class SummaryPageState(
    val hasPrevious: Boolean = false,
    val hasNext: Boolean = false,
    val summaryInfo: DashboardSummary = DashboardSummary(emptyList(), ""),
)
