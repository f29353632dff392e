/*
 * Handles filter switching for the summary screen. Each event is first logged through EventApi on
 * the IO dispatcher, then its filter is written into state and a NavigateTab effect is emitted.
 * Daily maps to page 0 and monthly to page 1, and state starts on the daily filter.
 */
package summary.home

import androidx.lifecycle.viewModelScope
import com.prinonia.businessapp.statement.ui.summary.home.Filter
import com.prinonia.businessapp.statement.utils.StatementEventType
import api.session.EventApi
import app.common.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class TransactionSummaryViewModel
@Inject
constructor(
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<TransactionSummaryContract.Event, TransactionSummaryContract.State, TransactionSummaryContract.SideEffect>(dispatcherProvider.mainDispatcher()) {

    // Starting on DAILY matches the page index 0 that DailyFilter sends.
    override fun createInitialState(): TransactionSummaryContract.State =
        TransactionSummaryContract.State(selectedFilter = Filter.DAILY)

    override fun handleEvent(event: TransactionSummaryContract.Event) {
        // Tracking only launches a coroutine, so the state and effect below are set without
        // waiting for the send.
        trackEvents(event)

        when (event) {
            is TransactionSummaryContract.Event.DailyFilter -> {
                updateState { copy(selectedFilter = event.selectedFilter) }
                setEffect { TransactionSummaryContract.SideEffect.NavigateTab(0) }
            }

            is TransactionSummaryContract.Event.MonthlyFilter -> {
                updateState { copy(selectedFilter = event.selectedFilter) }
                setEffect { TransactionSummaryContract.SideEffect.NavigateTab(1) }
            }
        }
    }

    private fun trackEvents(event: TransactionSummaryContract.Event) {
        // The IO dispatcher keeps the repository call off the main dispatcher passed to
        // BaseViewModel.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is TransactionSummaryContract.Event.DailyFilter -> {
                    // Both branches send the same event type and differ only in the filter name
                    // stored under "filterSummary", for example DAILY.
                    eventRepository.sendEvent(app.model.Event(
                        type = StatementEventType.FilterSummary.toString(),
                        data = buildMap { put("filterSummary", event.selectedFilter.name) }
                    ))
                }

                is TransactionSummaryContract.Event.MonthlyFilter -> {
                    eventRepository.sendEvent(app.model.Event(
                        type = StatementEventType.FilterSummary.toString(),
                        data = buildMap { put("filterSummary", event.selectedFilter.name) }
                    ))
                }
            }
        }
    }
}
