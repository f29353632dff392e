/*
 * Declares what an error screen and its view model exchange: events flow in, State carries only
 * the loading flag, and effects report a generic error or how the flow completed.
 */
package app.feature.errors

import app.error2.ApiException
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class ErrorContract {
    sealed class Event : UiEvent {
        data class Loading(val isLoading: Boolean) : Event()
        object Dismiss : Event()
        object Refresh : Event()
        object Submit : Event()
    }

    /**
     * isLoading defaults to true, though ErrorViewModel starts from false.
     */
    data class State(
        var isLoading: Boolean = true
    ) : UiState {

    }

    sealed class Effect : UiEffect {
        data class GenericError(val exception: ApiException) : Effect()

        sealed class Completed : Effect() {
            object Idle : Completed()
            object Done : Completed()
        }
    }
}
