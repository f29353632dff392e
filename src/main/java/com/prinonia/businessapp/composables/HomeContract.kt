package com.prinonia.businessapp.composables

import app.model.EventRequest
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

/** The events, the (empty) state and the navigation effects of HomeActivity's HomeViewModel. */
class HomeContract {
    /**
     * None is a no-op event. The other events carry raw strings, such as the scanned URL or the
     * deeplink's action link, type and payload, for the view model to interpret.
     */
    sealed class Event : UiEvent {
        data object None : Event()
        data object CaptureContentReady : Event()
        data class TrackEvent(val destination: String) : Event()
        data class ProcessScannerResult(val url: String) : Event()
        data class Deeplink(val actionLink: String, val notificationType: String, val payload: String) : Event()
    }

    /**
     * The only state; the home screen keeps no state here.
     */
    data object NoOp : UiState

    sealed class NavigationEvent : UiEffect {
        data object NavigateUp : NavigationEvent()
        sealed class Navigate : NavigationEvent() {
            data class NavigateTo(val request: EventRequest) : Navigate()
        }
    }
}
