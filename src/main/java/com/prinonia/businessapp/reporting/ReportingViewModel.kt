/*
 * Turns reporting-screen taps into analytics events and records screen names, running each write
 * in a coroutine on the IO dispatcher. Events reach handleEvent, while views call setScreenName
 * directly. State stays the single ReportingState object, and no effects are sent.
 */
package com.prinonia.businessapp.reporting

import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import javax.inject.Inject
import app.domain.usecases.SetEventUseCase
import app.domain.usecases.SetScreenNameUseCase
import app.model.Event
import com.prinonia.businessapp.reporting.ReportingContract.ReportingEffect
import com.prinonia.businessapp.reporting.ReportingContract.ReportingEvent
import com.prinonia.businessapp.reporting.ReportingContract.ReportingState
import com.prinonia.businessapp.reporting.util.SarEventType
import com.prinonia.businessapp.reporting.util.StrEventType
import kotlinx.coroutines.launch
import logging.Logger
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class ReportingViewModel @Inject constructor(
    private val setScreenNameUseCase: SetScreenNameUseCase,
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider

    ) :
    BaseViewModel<ReportingEvent, ReportingState, ReportingEffect>(dispatcherProvider.mainDispatcher()) {

    /**
     * The state is a singleton object, so every observer gets the same instance.
     */
    override fun createInitialState(): ReportingState {
        return ReportingState
    }

    /**
     * The when covers both sealed subclasses, and each maps to exactly one analytics event.
     */
    override fun handleEvent(event: ReportingEvent) {
        when (event) {
            is ReportingEvent.StrReportTapped -> {
                trackTapOnStrReportEvent()
            }
            is ReportingEvent.SarReportTapped -> {
                trackTapOnSarReportEvent()
            }
        }
    }

    private fun trackTapOnSarReportEvent() {
        // The coroutine runs in viewModelScope, so it is cancelled if the ViewModel is cleared
        // first. The event carries an empty attribute map.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            setEventUseCase(Event(SarEventType.SarReport.toString(), emptyMap()))
        }
    }

    private fun trackTapOnStrReportEvent() {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            setEventUseCase(Event(StrEventType.StrReport.toString(), emptyMap()))
        }
    }

    /**
     * The debug log runs only after the use case returns, on the same IO coroutine.
     */
    fun setScreenName(screenName: String) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            setScreenNameUseCase(screenName)
            Logger.debug("CurrentScreen: $screenName")
        }
    }
}
