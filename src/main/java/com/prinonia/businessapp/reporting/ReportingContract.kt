/*
 * Reporting screen UI types: one fixed state, no effect subclasses and two tap events.
 */
package com.prinonia.businessapp.reporting

import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class ReportingContract {

    object ReportingState : UiState

    sealed class ReportingEffect : UiEffect

    sealed class ReportingEvent : UiEvent {
        object SarReportTapped : ReportingEvent()
        object StrReportTapped : ReportingEvent()
    }
}
