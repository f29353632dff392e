/*
 * Loads a daily transaction summary into UI state and drives a tooltip that is shown once. Screen
 * events enter through handleEvent, which first reports them to analytics and then either reloads
 * data or changes the tooltip state. loadData fetches on the io dispatcher and writes the result
 * back on the main dispatcher, clearing both loading flags whatever the outcome. The private
 * shouldShowTooltip field links the two paths: a successful load sets it from a stored flag, and a
 * later ShowToolTip event opens the tooltip only while it is true.
 */
package statement.summary.daily

import api.session.EventApi
import api.session.FlagStore
import app.common.DispatcherProvider
import app.error2.ApiException
import app.error2.ForbiddenException
import app.error2.ServiceUnavailableException
import app.error2.UnauthorizedException
import app.model.Event as AnalyticsEvent
import androidx.lifecycle.viewModelScope
import com.prinonia.businessapp.shared.composables.tooltips.TooltipState
import com.prinonia.businessapp.statement.ui.summary.daily.DataState
import com.prinonia.businessapp.statement.utils.StatementEventType
import app.result.Result
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.statement.repository.TransactionSummaryRepository
import statement.summary.daily.DailySummaryContract.State as DailySummaryState
import statement.summary.daily.DailySummaryContract.ErrorState as Effect
import statement.summary.daily.DailySummaryContract.ErrorState.GenericError as Effects
import statement.summary.daily.DailySummaryContract.DailySummaryEvent as Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import timber.log.Timber
import ui.base.BaseViewModel
import kotlin.time.Duration.Companion.seconds

/**
 * The same key is read in loadData and written in showTooltip, so changing it here makes the
 * tooltip appear again for users who already saw it.
 */
private const val TRX_DAILY_SUMMARY_TOOLTIP_KEY = "pref.trx_daily_summary_tooltip"

@HiltViewModel
class DailyTransactionSummaryViewModel @Inject constructor(
    private val transactionSummaryRepository: TransactionSummaryRepository,
    private val tooltipRepository: FlagStore,
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider
) :
    BaseViewModel<Event, DailySummaryState, Effect>(dispatcherProvider.mainDispatcher()) {

    /**
     * Kept outside the UI state, so the screen never sees it. It is only raised by a successful
     * load with at least one transaction type, and only cleared after the tooltip opens.
     */
    private var shouldShowTooltip = false

    /**
     * Only these three exception types become an effect for the screen. Any other ApiException
     * leaves just the FAILED data state.
     */
    private fun emitErrorEffect(error: ApiException) {
        when (error) {
            is ForbiddenException,
            is UnauthorizedException,
            is ServiceUnavailableException,
                -> setEffect { Effects(error) }
        }
    }

    private fun initialize() {
        doOnInitialize {
            loadData()
        }
    }

    /**
     * The current isRefreshing value is passed to the repository. After a Refresh event it is true
     * (set in handleEvent just before this call), and after Retry or the initial load it is
     * normally false.
     */
    private fun loadData() {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            val result = withContext(dispatcherProvider.ioDispatcher()) {
                transactionSummaryRepository.dailyTransactionSummary(uiState.value.isRefreshing)
            }
            when (result) {
                is Result.Success -> {
                    updateState {
                        copy(
                            isLoading = false,
                            isRefreshing = false,
                            dataState = DataState.SUCCESS,
                            dailySummary = result.data
                        )
                    }
                    // This reads the summary back from uiState, so it sees the data written just
                    // above. An empty list leaves shouldShowTooltip at its previous value.
                    with(
                        uiState
                            .value
                            .dailySummary
                            .transactionTypeWiseSummaries
                    ) {
                        if (isNotEmpty()) {
                            // The tooltip is offered only while its flag has not been stored yet
                            shouldShowTooltip =
                                tooltipRepository.getFlag(TRX_DAILY_SUMMARY_TOOLTIP_KEY) != true
                        }
                    }
                }
                is Result.Failure -> {
                    // dailySummary is not copied here, so data from an earlier successful load
                    // stays in the state alongside FAILED.
                    updateState {
                        copy(
                            isLoading = false,
                            isRefreshing = false,
                            dataState = DataState.FAILED
                        )
                    }
                    emitErrorEffect(result.error)
                }
            }
        }
    }

    /**
     * The tooltip opens after a half-second delay. Storing the flag means later loads compute
     * shouldShowTooltip as false, so it is shown once per stored flag.
     */
    private fun showTooltip() {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            delay(0.5.seconds)
            updateState {
                copy(tooltipState = TooltipState.OPEN)
            }
            tooltipRepository.setFlag(TRX_DAILY_SUMMARY_TOOLTIP_KEY, true)
            shouldShowTooltip = false
        }
    }

    private fun trackEvent(event: Event) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is Event.Refresh -> eventRepository.sendEvent(
                    AnalyticsEvent(StatementEventType.RefreshDailySummary.toString())
                )
                is Event.Retry -> eventRepository.sendEvent(AnalyticsEvent(StatementEventType.Retry.toString()))
                else -> Timber.i("$event is not required to track")
            }
        }
    }

    override fun handleEvent(event: Event) {
        // Every event is tracked first, on the io dispatcher, independently of how it is handled;
        // Retry is reported as a Retry event.
        trackEvent(event)
        when (event) {
            is Event.Initialize -> {
                initialize()
            }
            is Event.Retry -> {
                // Retry shows the full loading indicator while Refresh only marks isRefreshing.
                // loadData clears both flags on success and on failure.
                updateState {
                    copy(isLoading = true)
                }
                loadData()
            }
            is Event.Refresh -> {
                updateState {
                    copy(isRefreshing = true)
                }
                loadData()
            }
            is Event.ShowToolTip -> {
                // ShowToolTip does nothing until a load has succeeded with transaction types and
                // the flag was unset.
                if (shouldShowTooltip) {
                    showTooltip()
                }
            }
            is Event.CloseToolTip -> {
                updateState {
                    copy(tooltipState = TooltipState.CLOSE)
                }
            }
        }
    }

    /**
     * The screen starts in the loading state until the first loadData finishes.
     */
    override fun createInitialState() = DailySummaryState(isLoading = true)
}
