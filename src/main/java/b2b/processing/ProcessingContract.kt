/*
 * Declares the types shared by the processing screen and its view model: a single Load event, a
 * single Idle state, and the effects the view model emits and the screen routes to its callbacks.
 */
package b2b.processing

import app.error2.ApiException
import app.model.User2 as User
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class ProcessingContract {

    // Event
    object Load : UiEvent

    // State
    object Idle : UiState

    // Effects
    sealed class Effect : UiEffect {
        sealed class Navigation : Effect() {
            data class ToSuccess(
                val requestLabel: String,
                val eventType: String,
                val user: User,
                val inputAmount: String,
                val time: String
            ) : Navigation()

            /**
             * The view model emits this on any payment failure, carrying that failure's error back
             * to PIN entry.
             */
            data class ToPinInput(val exception: ApiException) : Navigation()
        }

        class Error(val exception: ApiException) : Effect()
    }
}
