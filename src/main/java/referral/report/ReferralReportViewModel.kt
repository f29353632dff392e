/*
 * Loads a referral report for a date range and exposes its loading, success or failure through
 * screen state, with failures also sent out as one-off effects. Every incoming action is first
 * sent for analytics on a separate coroutine, then dispatched. Initialize starts a load for the
 * current-month filter, and choosing a different filter stores it and reloads. Each load cancels
 * the one before it, so only the latest request updates state.
 */
package referral.report

import app.result.Result
import app.common.DispatcherProvider
import app.common.formatDate
import app.model.Event
import app.session.ReferralReportUseCase
import api.session.EventApi
import androidx.lifecycle.viewModelScope
import com.prinonia.businessapp.core.utils.DateFormat
import com.prinonia.businessapp.referral.ui.report.DataState
import com.prinonia.businessapp.referral.ui.report.Filter
import com.prinonia.businessapp.referral.utils.ReferralEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import model.ReferralReport
import request.ReferralReportRequest
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import referral.report.ReferralReportContract.ReportAction
import referral.report.ReferralReportContract.ReportError
import referral.report.ReferralReportContract.State as ReportState
import timber.log.Timber
import java.util.Calendar
import ui.base.BaseViewModel

@HiltViewModel
class ReferralReportViewModel @Inject constructor(
    private val referralReportUseCase: ReferralReportUseCase,
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<ReportAction, ReportState, ReportError>(dispatcherProvider.mainDispatcher()) {

    /**
     * Holds the running load so that a newer request can cancel it. Only loadData assigns it.
     */
    private var loadJob: Job? = null

    private fun initialize() {
        doOnInitialize {
            loadData(filter = Filter.CurrentMonth)
        }
    }

    private fun loadData(filter: Filter) {
        // Cancelling first stops a slower, older response from overwriting the state after a newer
        // filter has been chosen.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            updateState { copy(isLoading = true) }
            when (val response = referralReportUseCase.invoke(buildReportRequest(filter))) {
                is Result.Success -> {
                    updateState {
                        copy(
                            isLoading = false,
                            dataState = DataState.SUCCESS,
                            referralReport = response.data as ReferralReport
                        )
                    }
                }

                is Result.Failure -> {
                    updateState { copy(isLoading = false, dataState = DataState.FAILED) }
                    // A failure is reported in two ways: the state is marked FAILED for the
                    // screen, and the exception is emitted once as an effect.
                    setEffect { ReferralReportContract.ReportError.GenericError(response.exception) }
                }
            }
        }
    }

    private fun buildReportRequest(filter: Filter): ReferralReportRequest {
        val calendar = Calendar.getInstance()
        // toDate is read before the calendar is shifted, so it stays today. For example, with a
        // value of -3 on 15 May, fromDate becomes 15 February.
        val toDate = calendar.time.formatDate(DateFormat.YYYYMMDD)
        // The filter value is a month offset applied to today to get the start date
        calendar.add(Calendar.MONTH, filter.value)
        // Calendar.add clamps the day to the length of the target month, so a -1 offset from 31
        // March gives the last day of February.
        val fromDate = calendar.time.formatDate(DateFormat.YYYYMMDD)
        return ReferralReportRequest(org = "APP", fromDate = fromDate, toDate = toDate, filter = filter)
    }

    override fun handleEvent(event: ReportAction) {
        // Tracking runs before dispatch and for every action, including a repeated selection of
        // the same filter that triggers no reload.
        trackEvents(event)
        when (event) {
            is ReportAction.Initialize -> initialize()
            is ReportAction.SelectFilter -> {
                val selectedFilter = uiState.value.selectedFilter
                // Choosing the filter that is already selected does nothing, so it sends no
                // duplicate request.
                if (selectedFilter != event.selectedFilter) {
                    updateState { copy(selectedFilter = event.selectedFilter) }
                    loadData(filter = event.selectedFilter)
                }
            }
        }
    }

    override fun createInitialState(): ReportState = ReportState()

    private fun trackEvents(action: ReportAction) {
        // Runs on the IO dispatcher in its own coroutine, so sending the event does not delay
        // state updates and is not cancelled with loadJob.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (action) {

                is ReportAction.SelectFilter -> {
                    eventRepository.sendEvent(
                        Event(
                            type = ReferralEventType.Filter.toString(),
                            data = buildMap {
                                // Only the name of the chosen filter is recorded.
                                put("filter", action.selectedFilter.name)
                            }
                        )
                    )
                }

                else -> Timber.i("$action is not required to track")
            }
        }
    }
}
