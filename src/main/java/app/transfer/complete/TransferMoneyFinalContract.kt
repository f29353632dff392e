/*
 * Defines the state, one-shot effect and user event types that the final transfer view model
 * exchanges with its screen.
 */
package app.transfer.complete

import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class TransferMoneyFinalContract {

    /**
     * isSuccess defaults to true.
     */
    data class State(val isSuccess: Boolean = true) : UiState

    sealed class Effect : UiEffect {
        sealed class Navigate : Effect() {
            object Home : Navigate()
        }
    }

    sealed class Event : UiEvent {
        object BackClicked : Event()
    }
}
