/*
 * Describes a transaction history screen as one State made of val fields, the Intents sent in, and
 * one-off Effects sent back out. State is a data class, so a new state is made with copy, and its
 * defaults describe a screen that has loaded nothing yet. Effects split into navigation targets
 * and a generic error that carries an ApiException.
 */
package statement.history

import app.error2.ApiException
import app.statement.details.Action
import app.statement.details.TransactionDetails
import com.prinonia.businessapp.shared.composables.tooltips.TooltipState
import com.prinonia.businessapp.shared.pagination.DataState
import com.prinonia.businessapp.shared.pagination.PaginationState
import com.prinonia.businessapp.statement.ui.history.TransactionFilter
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class TransactionHistoryContract {

    /**
     * Every field has a default, so State() is a valid start: not loading, an empty search key, no
     * filter and no transactions.
     */
    data class State(
        val isLoading: Boolean = false,
        val isRefreshing: Boolean = false,
        val forceRefresh: Boolean = false,
        val showingSearchResult: Boolean = false,
        val searchKey: String = "",
        val dataState: DataState = DataState.INITIAL,
        val tooltipState: TooltipState = TooltipState.NONE,
        val paginationState: PaginationState = PaginationState.IDLE,
        val selectedTransactionFilter: TransactionFilter = TransactionFilter.NONE,
        val transactions: List<TransactionItem> = emptyList()
    ) : UiState

    /**
     * The data objects carry no payload, while the data classes carry the search text, the chosen
     * filter, or the details and action to open.
     */
    sealed class Intent : UiEvent {
        data object Initialize : Intent()
        data object RefreshData : Intent()
        data object LoadMore : Intent()
        data object Retry : Intent()
        data object PaginationRetry : Intent()
        data object SwipeRefresh : Intent()
        data object CloseToolTip : Intent()
        data object ClearSearch : Intent()
        data object OpenStatementDownload : Intent()
        data class SearchHistory(val searchKey: String) : Intent()
        data class SelectFilter(val selectedTransactionFilter: TransactionFilter) : Intent()
        data class OpenTransactionDetails(val details: TransactionDetails, val action: Action) : Intent()
    }

    sealed class Effect : UiEffect {
        /**
         * Navigation is sealed in turn, so a when over Effect can handle every navigation case in
         * one branch.
         */
        sealed class Navigation : Effect() {
            data class ToTransactionDetails(val details: TransactionDetails, val action: Action) : Navigation()
            data object ToStatementDownload : Navigation()
        }

        /**
         * Passes the ApiException on unchanged, so the receiver decides how to show it.
         */
        data class GenericError(val exception: ApiException) : Effect()
    }
}
