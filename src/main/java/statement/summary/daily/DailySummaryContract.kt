/*
 * Groups the types a daily summary screen exchanges: one immutable State implementing UiState, a
 * sealed set of payload-free UiEvent objects, and a sealed UiEffect for errors that wraps an
 * ApiException.
 */
package statement.summary.daily

import app.error2.ApiException
import app.statement2.DailyTransaction
import app.statement2.TransactionSummary
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState
import com.prinonia.businessapp.shared.composables.tooltips.TooltipState
import com.prinonia.businessapp.statement.ui.summary.daily.DataState

/**
 * A plain State() starts not loading or refreshing, with DataState.INITIAL, no tooltip, and a
 * summary whose balances are the string "0.0" with an empty type-wise list, so a State exists
 * before any data is loaded.
 */
object DailySummaryContract {
    // ---------- State ----------

    data class State(
        val isLoading: Boolean = false,
        val isRefreshing: Boolean = false,
        val dataState: DataState = DataState.INITIAL,
        val tooltipState: TooltipState = TooltipState.NONE,
        val dailySummary: DailyTransaction = DailyTransaction(
            lastBalance = "0.0",
            lastUpdateTime = "",
            startBalance = "0.0",
            transactionTypeWiseSummaries = emptyList(),
            totalTransactionSummary = TransactionSummary("0.0", "0.0", 0, "")
        )
    ) : UiState

    // ---------- Events ----------

    sealed class DailySummaryEvent : UiEvent {
        /**
         * Each event is a data object, so events match by type alone and carry no data.
         */
        data object Initialize : DailySummaryEvent()
        data object Refresh : DailySummaryEvent()
        data object Retry : DailySummaryEvent()
        data object ShowToolTip : DailySummaryEvent()
        data object CloseToolTip : DailySummaryEvent()
    }

    // ---------- Errors ----------

    sealed class ErrorState : UiEffect {
        data class GenericError(val exception: ApiException) : ErrorState()
    }
}
