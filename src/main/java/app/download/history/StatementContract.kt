/*
 * Describes a screen that lists statement download history. The screen shows a StatementState,
 * sends StatementAction events, and gets StatementEffect values for one-off results: showing a
 * bottom sheet, starting a file download, reporting an ApiException, or navigating.
 */
package app.download.history

import app.error2.ApiException
import app.statement2.DownloadMetadata
import com.prinonia.businessapp.shared.pagination.DataState
import com.prinonia.businessapp.shared.pagination.PaginationState
import com.prinonia.businessapp.statement.domain.enums.StatementType
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class StatementContract {
    /**
     * Every field has a default, so StatementState() is the blank starting state: not loading or
     * refreshing, INITIAL data, IDLE pagination, zero remaining requests and an empty list.
     */
    data class StatementState(
        val isLoading: Boolean = false,
        val isRefreshing: Boolean = false,
        val dataState: DataState = DataState.INITIAL,
        val paginationState: PaginationState = PaginationState.IDLE,
        val remainingRequest: Int = 0,
        val statementList: List<DownloadHistoryItem> = listOf()
    ) : UiState

    sealed class StatementAction : UiEvent {
        data object Initialize : StatementAction()
        data object OpenDrawer : StatementAction()

        data class Retry(val fetchMetadata: Boolean) : StatementAction()
        data object SwipeRefresh : StatementAction()
        data object LoadMore : StatementAction()
        data object CreateRequest : StatementAction()
        data class SelectStatementType(val type: StatementType) : StatementAction()
        data class DownloadStatement(val item: DownloadHistoryItem) : StatementAction()
        data object NavigateUp : StatementAction()
    }

    /**
     * A StatementEffect is a one-off result. It is kept apart from StatementState, which describes
     * what stays on screen.
     */
    sealed class StatementEffect : UiEffect {
        data object ShowBottomSheet : StatementEffect()
        data class Download(val url: String, val fileName: String) : StatementEffect()
        data class GenericError(val exception: ApiException) : StatementEffect()
        /**
         * Grouping the navigation cases under one sealed subclass lets a collector handle them all
         * in a single branch.
         */
        sealed class Navigation : StatementEffect() {
            data object OpenDrawer : Navigation()
            data object NavigateUp : Navigation()
            data class ToStatementRequest(
                val type: StatementType,
                val remainingRequest: Int,
                val metadata: DownloadMetadata
            ) : Navigation()
        }

    }
}
