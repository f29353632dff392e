/*
 * Defines the effects, events and state that the submission success view model exchanges through
 * its base class.
 */
package renlevex

import app.error2.ApiException
import app.model.User2
import app.transfer.ZenneBex
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class SubmissionSuccessContract {
    sealed class Status2 : UiEffect {
        sealed class Content : Status2() {
            object Empty : Content()
        }

        data class GenericError(val exception: ApiException) : Status2()
    }

    sealed class Event : UiEvent {
        object BackToHome : Event()
    }

    /**
     * Defaults are empty strings and zeros, so a State exists before any navigation arguments are
     * decoded.
     */
    data class State(
        val user: User2 = User2("", "", ""),
        val zenneBex: ZenneBex = ZenneBex("", "", 0.0, 0.0, 0.0)
    ) : UiState
}
