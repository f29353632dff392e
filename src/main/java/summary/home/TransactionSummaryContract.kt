/*
 * Defines the screen's inputs, state and one-shot outputs: each filter event carries the chosen
 * Filter, the state holds it, and NavigateTab carries a page index.
 */
package summary.home

import com.prinonia.businessapp.statement.ui.summary.home.Filter
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class TransactionSummaryContract {
    sealed class Event : UiEvent {
        data class DailyFilter(val selectedFilter: Filter) : Event()
        data class MonthlyFilter(val selectedFilter: Filter) : Event()
    }

    data class State(val selectedFilter: Filter) : UiState

    sealed class SideEffect : UiEffect {
        data class NavigateTab(val newPage: Int) : SideEffect()
    }
}
