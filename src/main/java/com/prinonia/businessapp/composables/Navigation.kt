/*
 * Groups navigation types: a placeholder state, effects for going up or to an EventRequest route,
 * and UiEvent variants carrying a scanner result, deeplink data or a route to track.
 */
package com.prinonia.businessapp.composables

import app.model.EventRequest
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

internal class Navigation {

    object NoOp : UiState

    sealed class NavigationEvent : UiEffect {
        object NavigateUp : NavigationEvent()
        sealed class Navigate : NavigationEvent() {
            data class NavigateTo(val route: EventRequest) : Navigate()
        }
    }

    sealed class Effect : UiEvent {
        object None : Effect()
        data class ProcessScannerResult(val url: String) : Effect()
        data class Deeplink(val actionLink: String, val notificationType: String, val payload: String) : Effect()
        data class TrackEvent(val route: String) : Effect()
    }
}
