/*
 * Defines the contract for the transactional notification history screen. State is one immutable
 * snapshot of the screen, Events are the user and lifecycle actions sent in, and Effects are
 * one-shot outputs for errors and for navigating to a transaction's details.
 */
package inbox.transaction

import app.error2.ApiException
import app.viewmodel.hilt.TransactionDetails
import com.prinonia.businessapp.shared.pagination.DataState
import com.prinonia.businessapp.shared.pagination.PaginationState
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class TransactionalHistoryContract {

    /**
     * Every field has a default, so State() is the starting snapshot: nothing loading, INITIAL
     * data, IDLE pagination and an empty list.
     */
    data class State(
        val isLoading: Boolean = false,
        val isRefreshing: Boolean = false,
        val dataState: DataState = DataState.INITIAL,
        val paginationState: PaginationState = PaginationState.IDLE,
        val transactionalNotifications: List<TransactionalNotification> = emptyList()
    ) : UiState

    sealed class Event : UiEvent {
        data object Init : Event()
        data object LoadData : Event()
        data object LoadMore : Event()
        data object PaginationRetry : Event()
        data object PullToRefresh : Event()
        data object Retry : Event()
        data class OpenTransactionDetails(val details: TransactionDetails) : Event()
    }

    sealed class Effect : UiEffect {
        /**
         * Carries the failed call's ApiException so the screen can show an error.
         */
        data class GenericError(val exception: ApiException) : Effect()

        sealed class Navigation : Effect() {
            data class ToTransactionDetails(val details: TransactionDetails) : Navigation()
        }
    }
}
