/*
 * Loads the monthly transaction summary from the repository, turns it into UI state (month tab
 * labels, summaries, pager arrow flags) and answers the screen's ToolTipAction events. loadData
 * fetches on the IO dispatcher, then writes state on the main dispatcher in a fixed order: labels,
 * summary, arrow state, then the loading flags. Page events emit NextSummary or PreviousSummary
 * effects with a neighbouring index and recompute the arrows. A one-time tooltip is armed after a
 * successful load and remembered through a FlagStore flag, so it opens at most once per stored
 * flag.
 */
package monthlysummary

import app.result.Result
import javax.inject.Inject
import app.error2.ApiException
import app.error2.ForbiddenException
import app.error2.ServiceUnavailableException
import app.error2.UnauthorizedException
import app.common.DispatcherProvider
import logging.Logger
import app.model.Event
import api.session.EventApi
import api.session.FlagStore
import app.statement2.MonthlyTransaction.MonthlySummary
import app.statement2.MonthlyTransaction
import androidx.lifecycle.viewModelScope
import com.prinonia.businessapp.shared.composables.tooltips.TooltipState
import com.prinonia.businessapp.statement.ui.summary.monthly.DataState
import com.prinonia.businessapp.statement.utils.StatementEventType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import monthlysummary.MonthlySummaryContract.SummaryAction
import monthlysummary.MonthlySummaryContract.State as SummaryState
import monthlysummary.MonthlySummaryContract.ToolTipAction
import ui.base.BaseViewModel
import app.statement.repository.TransactionSummaryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * State starts from createInitialState; every change goes through updateState copies, and one-off
 * signals go out through setEffect.
 */
@HiltViewModel
class MonthlyTransactionSummaryViewModel @Inject constructor(
    private val transactionSummaryRepository: TransactionSummaryRepository,
    private val tooltipRepository: FlagStore,
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<ToolTipAction, SummaryState, SummaryAction>(dispatcherProvider.mainDispatcher()) {

    /**
     * Set only after a successful load where the first month has entries and the stored flag is
     * not true, so a missing flag counts as not yet shown; showTooltip clears it.
     */
    private var shouldShowTooltip = false

    /**
     * Only Forbidden, Unauthorized and ServiceUnavailable exceptions produce a GenericError
     * effect; any other ApiException is dropped and the screen relies on DataState.FAILED alone.
     */
    private fun sendErrorEffect(exception: ApiException) {
        when (exception) {
            is ForbiddenException, is UnauthorizedException -> {
                setEffect { SummaryAction.GenericError(exception) }
            }

            else -> {
                if (exception is ServiceUnavailableException) {
                    setEffect { SummaryAction.GenericError(exception) }
                }
            }
        }
    }

    /**
     * Retry skips doOnInitialize and calls loadData directly.
     */
    private fun initialize() {
        doOnInitialize { loadData() }
    }

    private fun loadData() {
        // Loading is flagged before the coroutine starts, so the screen shows it even while the
        // fetch is still queued.
        updateState {
            copy(
                isLoading = true
            )
        }
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            val data = withContext(dispatcherProvider.ioDispatcher()) {
                transactionSummaryRepository.monthlyTransactionSummary()
            }
            // Resuming on the main dispatcher after withContext keeps all state writes off the IO
            // thread.
            when (data) {
                is Result.Success -> {
                    data.data.let { uiModels ->
                        applyFilterLabels(uiModels.trxMonthSummaries)
                        applySummary(monthly = uiModels)
                        // Runs after applyFilterLabels because the arrow state reads
                        // monthTabs.size when it fires.
                        updateViewPagerArrowState(index = 0)
                        updateState {
                            copy(
                                isLoading = false,
                                dataState = DataState.SUCCESS
                            )
                        }
                    }
                    // The tooltip is only offered when the first month has entries
                    if (uiState.value.monthlySummary.trxMonthSummaries
                            .firstOrNull()?.transactionTypeWiseSummaries?.isNotEmpty() == true
                    ) {
                        // Re-evaluated on each successful load, including retries.
                        shouldShowTooltip =
                            tooltipRepository.getFlag("pref.trx_monthly_summary_tooltip") != true
                    }
                }

                is Result.Failure -> {
                    updateState {
                        copy(
                            isLoading = false,
                            dataState = DataState.FAILED
                        )
                    }
                    sendErrorEffect(data.exception)
                }
            }
        }
    }

    private fun applySummary(
        monthly: MonthlyTransaction
    ) {
        // Copies the months into a fresh list so the state holds its own list rather than the
        // repository's.
        val newList = mutableListOf<MonthlySummary>()
        monthly.trxMonthSummaries.forEach {
            newList.add(it)
        }
        updateState {
            copy(
                monthlySummary = monthlySummary.copy(
                    lastUpdateTime = monthly.lastUpdateTime,
                    trxMonthSummaries = newList
                )
            )
        }
    }

    private fun applyFilterLabels(list: List<MonthlySummary>) {
        val newList = mutableListOf<String>()
        list.forEach {
            // A month value M and year 2024 give the label "M, 2024"; one label per summary, in
            // the same order.
            newList.add("${it.transactionMonth}, ${it.transactionYear}")
        }
        updateState {
            copy(monthTabs = newList)
        }
    }

    private fun showTooltip() {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            // Waits half a second before opening; the flag is written and the field cleared only
            // after the wait, so a second ShowTooltip during the delay launches another one.
            delay(0.5.seconds)
            updateState { copy(tooltipState = TooltipState.OPEN) }
            tooltipRepository.setFlag("pref.trx_monthly_summary_tooltip", true)
            shouldShowTooltip = false
        }
    }

    private fun trackEvents(event: ToolTipAction) {
        // Runs for every incoming event before handleEvent's own branch; only the two page events
        // send analytics.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is ToolTipAction.PreviousPage -> eventRepository.sendEvent(
                    Event(StatementEventType.GoToPreviousMonthSummaryPage.toString())
                )

                is ToolTipAction.NextPage ->
                    eventRepository.sendEvent(
                        Event(StatementEventType.GoToNextMonthSummaryPage.toString())
                    )

                else -> {
                    Logger.i("$event is not required to track")
                }
            }
        }
    }

    private fun updateViewPagerArrowState(index: Int) {
        // Reads monthTabs at update time, 200 ms later. With 3 tabs and index 0, previousMonth is
        // true (0 < 2) and nextMonth is false; with index 2 the reverse holds.
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            delay(200.milliseconds)
            updateState {
                copy(
                    previousMonth = index < monthTabs.size.minus(1),
                    nextMonth = index > 0,
                    currentPage = index
                )
            }
        }
    }

    override fun handleEvent(event: ToolTipAction) {
        // Tracking happens even when the branch below ignores the event, for example NextPage at
        // page 0.
        trackEvents(event)
        when (event) {
            is ToolTipAction.Initialize -> initialize()
            is ToolTipAction.Retry -> loadData()
            is ToolTipAction.CloseToolTip -> updateState { copy(tooltipState = TooltipState.CLOSE) }
            is ToolTipAction.ShowTooltip -> {
                if (shouldShowTooltip) {
                    showTooltip()
                }
            }

            is ToolTipAction.NextPage -> {
                // NextPage moves to the lower index: currentPage 2 emits NextSummary(1), while
                // page 0 does nothing.
                if (event.currentPage > 0) {
                    val previousPage = event.currentPage - 1
                    setEffect { SummaryAction.NextSummary(previousPage) }
                    updateViewPagerArrowState(previousPage)
                }
            }

            is ToolTipAction.PreviousPage -> {
                // PreviousPage moves to the higher index. With 3 tabs, currentPage 1 emits
                // PreviousSummary(2); currentPage 2 gives 3, which exceeds 2 and is ignored. With
                // no tabs the range is empty.
                if (event.currentPage in 0..uiState.value.monthTabs.size.minus(1)) {
                    val nextPage = event.currentPage + 1
                    if (nextPage <= uiState.value.monthTabs.size.minus(1)) {
                        setEffect { SummaryAction.PreviousSummary(nextPage) }
                        updateViewPagerArrowState(nextPage)
                    }
                }
            }
        }
    }

    override fun createInitialState(): SummaryState =
        SummaryState()

}
