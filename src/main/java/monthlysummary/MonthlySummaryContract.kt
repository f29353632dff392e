/*
 * Defines the monthly summary screen's contract in three parts. State is the screen's UI state,
 * and its defaults give an empty, not-loading INITIAL screen on page 0. SummaryAction lists
 * one-off effects: page moves carrying the target page, and an ApiException. ToolTipAction lists
 * events for the tooltip, paging and retry.
 */
package monthlysummary

import app.error2.ApiException
import app.statement2.MonthlyTransaction
import com.prinonia.businessapp.shared.composables.tooltips.TooltipState
import com.prinonia.businessapp.statement.ui.summary.monthly.DataState
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class MonthlySummaryContract {
    sealed class SummaryAction : UiEffect {
        data class PreviousSummary(val newPage: Int) : SummaryAction()
        data class NextSummary(val newPage: Int) : SummaryAction()
        data class GenericError(val exception: ApiException) : SummaryAction()
    }

    data class State(
        val isLoading: Boolean = false,
        val dataState: DataState = DataState.INITIAL,
        val monthTabs: List<String> = emptyList(),
        val monthlySummary: MonthlyTransaction = MonthlyTransaction(lastUpdateTime = "", trxMonthSummaries = emptyList()),
        val previousMonth: Boolean = false,
        val nextMonth: Boolean = false,
        val currentPage: Int = 0,
        val tooltipState: TooltipState = TooltipState.NONE,
    ) : UiState

    sealed class ToolTipAction : UiEvent {
        data object Initialize : ToolTipAction()
        data object ShowTooltip : ToolTipAction()
        data object CloseToolTip : ToolTipAction()
        /**
         * Paging events carry the current page, while the matching SummaryAction effects carry the
         * new page.
         */
        data class NextPage(val currentPage: Int) : ToolTipAction()
        data class PreviousPage(val currentPage: Int) : ToolTipAction()
        data object Retry : ToolTipAction()
    }
}
