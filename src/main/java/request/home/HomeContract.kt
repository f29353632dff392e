/*
 * Declares the state, events and effects that the home screen exchanges with HomeViewModel, which
 * maps NavigateBack to Close, OpenDrawer to Dismiss, and SelectRequest to either ToAmountInput or
 * GenericError.
 */
package request.home

import app.error2.ApiException
import app.model.User2
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class HomeContract {

    data class State(val isLoading: Boolean = false) : UiState
    sealed class Event : UiEvent {
        data class SelectRequest(val requestType: String, val eventType: String) : Event()
        object NavigateBack : Event()
        object OpenDrawer : Event()
    }

    sealed class Effect : UiEffect {

        data class GenericError(val exception: ApiException) : Effect()
        sealed class Navigation : Effect() {
            object Close : Navigation()
            object Dismiss : Navigation()
            /**
             * Carries the selected request and event types forward, together with the user
             * returned by the wallet fetch.
             */
            data class ToAmountInput(val requestType: String, val eventType: String, val user: User2) : Navigation()
        }
    }
}
