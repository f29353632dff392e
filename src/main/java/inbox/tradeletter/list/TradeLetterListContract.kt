/*
 * Groups the list screen's state, the inputs it accepts and its one-off outputs inside one
 * container class. State defaults to an initial, idle, empty list with a blank page token, and is
 * a data class, so it can be changed by copying. Navigation to a letter and API failures travel as
 * Effect values rather than as state.
 */
package inbox.tradeletter.list

import app.error2.ApiException
import com.prinonia.businessapp.shared.pagination.DataState
import com.prinonia.businessapp.shared.pagination.PaginationState
import eq.TradeLetter
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class TradeLetterListContract {
    // UI state of the trade letter list screen
    data class State(
        val isLoading: Boolean = false,
        val isRefreshing: Boolean = false,
        val dataState: DataState = DataState.INITIAL,
        val paginationState: PaginationState = PaginationState.IDLE,
        val pageToken: String = "",
        val tradeLetters: List<TradeLetter> = emptyList()
    ) : UiState

    // Events handled by the trade letter list screen
    sealed class Event : UiEvent {
        data object Init : Event()
        data object LoadData : Event()
        data object PaginationRetry : Event()
        data object Retry : Event()
        data object PullToRefresh : Event()
        data object LoadMore : Event()
        /**
         * Carries the chosen letter, the same type that ToTradeLetterDetails holds.
         */
        data class OpenTradeLetter(val tradeLetter: TradeLetter) : Event()
    }

    // One-off effects emitted to the screen
    sealed class Effect : UiEffect {
        /**
         * This nested sealed level lets a when-branch match every trade-letter effect apart from
         * GenericError.
         */
        sealed class TradeLetterEffect : Effect() {
            data class ToTradeLetterDetails(val tradeLetter: TradeLetter) : TradeLetterEffect()
        }
        data class GenericError(val exception: ApiException) : Effect()
    }
}
