/*
 * Drives a statement download request screen by turning each DownloadEvent into new request
 * parameters, a range-chosen flag, date-picker bounds or a one-off effect. Initialize has to be
 * handled before any other event that reads requestParams, because it assigns that lateinit field
 * and detailedRequest. SelectDuration, SelectStartDate and SelectEndDate then replace
 * requestParams with updated copies. SubmitRequest sends the current parameters to the repository,
 * sets isLoading around the call and emits either a success navigation or an error effect. Every
 * event is also passed to trackEvent, which sends analytics in its own coroutine.
 */
package download.request.ui

import api.session.EventApi
import app.result.Result
import app.common.DispatcherProvider
import app.common.formatDate
import javax.inject.Inject
import app.model.Event
import com.prinonia.businessapp.core.utils.DateFormat
import com.prinonia.businessapp.statement.ui.download.request.models.DurationType
import com.prinonia.businessapp.statement.utils.StatementEventType
import dy.DateRange
import dy.DetailedDownloadRequestUiModel
import dy.DownloadRequestUiModel
import dy.Duration
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import logging.Logger
import params.DownloadStatementParams as RequestParams
import ui.base.BaseViewModel
import app.statement.repository.DownloadStatementRepository
import download.request.ui.DownloadContract.DownloadEffect
import download.request.ui.DownloadContract.DownloadEffect.GenericError
import download.request.ui.DownloadContract.DownloadEffect.NavigationEffect
import download.request.ui.DownloadContract.DownloadEvent
import download.request.ui.DownloadContract.DownloadState
import viewmodel.AssistedModule
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

@AssistedModule
internal class DownloadRequestViewModel @Inject constructor(
    private val downloadRequestUiMapper: DownloadRequestUiMapper,
    private val downloadStatementRepository: DownloadStatementRepository,
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<DownloadEvent, DownloadState, DownloadEffect>(dispatcherProvider.mainDispatcher()) {

    /**
     * Reading this before Initialize assigns it throws, because it is lateinit; every later change
     * swaps in a copy instead of mutating it.
     */
    private lateinit var requestParams: RequestParams

    // region states
    private val _rangeChosen = mutableStateOf(false)
    /**
     * Read-only Compose view of the flag, which is true once both ends of the range are set and
     * false while a custom range is still half picked.
     */
    val isRangeChosen by derivedStateOf { _rangeChosen.value }
    private val today: Calendar = Calendar.getInstance()
    /**
     * This is yesterday, with the current time of day kept because only year, month and day are
     * set. Calendar rolls day 0 back, so on 1 March it gives the last day of February. It is
     * computed once at construction.
     */
    private val minimumDate: Date = Calendar.getInstance().apply {
        set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DATE) - 1)
    }.time

    /**
     * The CUSTOM duration path and the custom start date path both cast this to
     * DetailedDownloadRequestUiModel, so Initialize must have produced that subtype.
     */
    var detailedRequest by mutableStateOf<DownloadRequestUiModel?>(null)
    /**
     * These are the bounds for the custom start picker, rebuilt when the CUSTOM duration is
     * chosen.
     */
    var customStartDate by mutableStateOf(DateRange())
    /**
     * These are the bounds for the custom end picker, rebuilt whenever a custom start date is
     * picked.
     */
    var customEndDate by mutableStateOf(DateRange())
    // endregion

    override fun createInitialState() = DownloadState()

    override fun handleEvent(event: DownloadEvent) {
        // Tracking is launched before handling and runs separately, so analytics never delays or
        // blocks the state change.
        trackEvent(event)
        when (event) {
            is DownloadEvent.NavigateUp -> setEffect { NavigationEffect.NavigateUp }
            is DownloadEvent.OpenDrawer -> setEffect { NavigationEffect.OpenDrawer }
            is DownloadEvent.Initialize -> doOnInitialize {
                // Both ends start at yesterday, so a request submitted without any selection still
                // covers a one-day range.
                requestParams = RequestParams(
                    fromDate = minimumDate,
                    toDate = minimumDate,
                    statementType = event.statementType
                )
                detailedRequest =
                    downloadRequestUiMapper.map(
                        event.metadata,
                        event.statementType,
                        event.remainingRequest
                    )
            }

            is DownloadEvent.SelectDuration -> applyDurationSelection(event.duration)
            is DownloadEvent.SelectStartDate -> applyCustomStartDate(event.date)
            is DownloadEvent.SelectEndDate -> {
                // Only the end changes, which keeps the fromDate set by SelectStartDate; this
                // completes the range.
                requestParams = requestParams.copy(
                    toDate = event.date
                )
                updateRangeChosen(true)
            }

            is DownloadEvent.SubmitRequest -> submitRequest(requestParams)
        }
    }

    private fun applyDurationSelection(duration: Duration) {
        when (duration.type) {
            DurationType.NORMAL -> {
                // A preset duration carries both ends, so the range is complete at once.
                requestParams = requestParams.copy(
                    fromDate = duration.dateFrom,
                    toDate = duration.dateTo
                )
                updateRangeChosen(true)
            }

            DurationType.CUSTOM -> {
                val startDate = customStartDate
                // The earliest start is today minus maxAllowedRange months, minus one day; for
                // example, 15 June with 3 gives 14 March. The lenient Calendar moves a negative
                // month into the previous year.
                val calendar = Calendar.getInstance().apply {
                    set(
                        today[Calendar.YEAR],
                        today[Calendar.MONTH] - (detailedRequest as DetailedDownloadRequestUiModel).maxAllowedRange,
                        today[Calendar.DATE] - 1
                    )
                }
                // The start picker spans that earliest date to yesterday, and the flag stays false
                // until an end date is picked.
                customStartDate = startDate.copy(calendar.time, minimumDate)
                updateRangeChosen(false)
            }

            else -> {}
        }
    }

    private fun applyCustomStartDate(date: Date) {
        // The end is reset to yesterday so that an end chosen for an earlier start does not carry
        // over.
        requestParams = requestParams.copy(fromDate = date, toDate = minimumDate)
        val calendar = Calendar.getInstance().apply {
            time = date
            val maxSelectionRange = (detailedRequest as DetailedDownloadRequestUiModel).maxSelectionRange
            // The end cap is the start plus maxSelectionRange months; for example, 10 January with
            // 2 gives 10 March.
            add(Calendar.MONTH, maxSelectionRange)
        }

        // The latest selectable end date is yesterday
        if (calendar.time.formatDate(DateFormat.YYYYMMDD)
                .compareTo(Date().formatDate(DateFormat.YYYYMMDD)) >= 0
        ) {
            // The comparison uses formatted day strings, so time of day is ignored, and a cap
            // falling on today or later is clamped.
            calendar.time = minimumDate
        }

        val endDate = customEndDate
        // The end picker runs from the chosen start to the clamped cap.
        customEndDate = endDate.copy(date, calendar.time)
        updateRangeChosen(false)
    }

    private fun submitRequest(requestParams: RequestParams) {
        // This is the screen state's flag, separate from _rangeChosen behind isRangeChosen.
        updateState { copy(isLoading = true) }
        // The coroutine uses the parameter snapshot passed in, not later changes to the field.
        viewModelScope.launch {
            val response = downloadStatementRepository.submitDownloadRequest(requestParams)
            when (response) {
                is Result.Success -> {
                    updateState { copy(isLoading = false) }
                    setEffect {
                        // The repository's data becomes requestTime, and the range text is both
                        // dates in ddMMyy format joined by " - ".
                        NavigationEffect.ToSuccessPage(
                            requestTime = response.data,
                            dateRange = String.format(
                                "%s - %s",
                                requestParams.fromDate.formatDate(DateFormat.ddMMyy),
                                requestParams.toDate.formatDate(DateFormat.ddMMyy)
                            )
                        )
                    }
                }

                is Result.Failure -> {
                    // Loading is cleared on both outcomes so the screen never stays stuck showing
                    // progress.
                    updateState { copy(isLoading = false) }
                    setEffect { GenericError(response.exception) }
                }
            }
        }
    }

    private fun trackEvent(event: DownloadEvent) {
        // Analytics runs on the IO dispatcher, away from the main dispatcher that the base class
        // is given.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is DownloadEvent.SelectDuration -> {
                    eventRepository.sendEvent(
                        Event(
                            type = StatementEventType.SelectDuration.toString(),
                            data = buildMap {
                                // SelectDuration is the only tracked event that sends data, namely
                                // the duration's title.
                                put("selectedDuration", event.duration.title)
                            }
                        )
                    )
                }

                is DownloadEvent.SelectStartDate -> {
                    eventRepository.sendEvent(
                        Event(
                            type = StatementEventType.CustomStartDate.toString()
                        )
                    )
                }

                is DownloadEvent.SelectEndDate -> {
                    eventRepository.sendEvent(
                        Event(
                            type = StatementEventType.CustomEndDate.toString()
                        )
                    )
                }

                is DownloadEvent.SubmitRequest -> {
                    eventRepository.sendEvent(
                        Event(
                            type = StatementEventType.SubmitRequest.toString()
                        )
                    )
                }

                else -> {
                    // NavigateUp, OpenDrawer and Initialize are only logged, never sent.
                    Logger.i("$event is not required to track")
                }
            }
        }
    }

    // region private function
    private fun updateRangeChosen(state: Boolean) {
        // This only forwards to setRangeChosen.
        setRangeChosen(state)
    }

    private fun setRangeChosen(state: Boolean) {
        _rangeChosen.value = state
    }
    // endregion
}
