/*
 * Groups one screen's state, one-shot effects and user events as nested types; the outer
 * ScreenModels class has no members of its own.
 */
package savings.dashboard

import app.error2.ApiException
import app.finance.DashboardHistory
import app.home3.FilterTag
import com.prinonia.businessapp.shared.pagination.DataState
import com.prinonia.businessapp.shared.pagination.PaginationState
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class ScreenModels {
    /**
     * The defaults describe the screen before its first load: isLoading is true, no requests,
     * INITIAL data state and IDLE pagination.
     */
    data class State(
        val isLoading:Boolean=true,
        val isRefreshing:Boolean=false,
        val dataState: DataState=DataState.INITIAL,
        val paginationState: PaginationState=PaginationState.IDLE,
        val requests: List<DashboardHistory.Request2>  = emptyList(),
    ):UiState

    sealed class ErrorState : UiEffect {
        data class GenericError(val exception: ApiException) : ErrorState()

        sealed class FilterAction : ErrorState() {
            object Idle : FilterAction()
            object Loading : FilterAction()
        }
    }

    sealed class FilterIntent : UiEvent {
        data class Init(val filterTags: List<FilterTag>) : FilterIntent()
        object ClearFilters : FilterIntent()
        object ResetFilters : FilterIntent()
        object ApplyFilters : FilterIntent()
        object RefreshFilters : FilterIntent()
        object OpenFilters : FilterIntent()
        object CloseFilters : FilterIntent()
        /**
         * filterTag is nullable, so a null selection can be sent as well as a specific tag.
         */
        data class SelectFilter(val filterTag: FilterTag?) : FilterIntent()
    }
}
