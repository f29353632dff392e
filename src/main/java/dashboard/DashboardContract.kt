/*
 * Groups the types of the dashboard screen: DashboardAction values implement UiEvent, State
 * implements UiState, and DashboardEffect values implement UiEffect.
 */
package dashboard

import app.error2.ApiException
import app.history.ApplicationItem
import com.prinonia.businessapp.accountregistration.ui.dashboard.DataState
import com.prinonia.businessapp.shared.pagination.PaginationState
import java.util.Date
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

object DashboardContract {
    sealed class DashboardEffect : UiEffect {
        data class GenericError(val exception: ApiException) : DashboardEffect()

        /**
         * Nesting navigation under its own sealed subtype lets a when expression match NavigateUp
         * and OpenDrawer together, apart from GenericError.
         */
        sealed class NavigationEffect : DashboardEffect() {
            data object NavigateUp : NavigationEffect()
            data object OpenDrawer : NavigationEffect()
        }
    }

    /**
     * Defaults describe a fresh screen: not loading, DataState.INITIAL, no applications and
     * PaginationState.IDLE; paginationState is a var, so it can be reassigned on an existing
     * instance without copy.
     */
    data class State(
        val isLoading: Boolean = false,
        val dataState: DataState = DataState.INITIAL,
        val summaryPageState: SummaryPageState = SummaryPageState(),
        val applications: List<ApplicationItem> = emptyList(),
        val isRefreshing: Boolean = false,
        var paginationState: PaginationState = PaginationState.IDLE,
    ) : UiState

    sealed class DashboardAction : UiEvent {
        data class InitData(
            val summaryPageState: SummaryPageState,
            val reportPeriod: Int
        ) : DashboardAction()
        data class Search(val query: String) : DashboardAction()
        data object Clear : DashboardAction()
        data object FocusOnSearchBox : DashboardAction()
        data object LoadMore : DashboardAction()
        data object PaginationRetry : DashboardAction()
        data object PullToRefresh : DashboardAction()
        data object Retry : DashboardAction()
        /**
         * These objects share names with the NavigationEffect objects but are distinct types, so
         * references need the DashboardAction or NavigationEffect qualifier.
         */
        data object NavigateUp : DashboardAction()
        data object OpenDrawer : DashboardAction()
        /**
         * Previous and Next carry the current date as a String, while SelectDate carries a
         * java.util.Date.
         */
        data class Previous(val currentDate: String) : DashboardAction()
        data class Next(val currentDate: String) : DashboardAction()
        data class SelectDate(val date: Date) : DashboardAction()
    }
}
