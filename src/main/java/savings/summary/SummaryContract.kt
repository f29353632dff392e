/*
 * Defines the summary screen's contract: one loading flag as state, the user events the screen can
 * send, and the one-off effects it gets back. The effects are split into a generic error and
 * navigation outcomes.
 */
package savings.summary

import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState
import app.error2.ApiException

class SummaryContract {
    data class State(
        val isLoading: Boolean = false
    ) : UiState

    sealed class SummaryEvent : UiEvent {
        data class Confirm(val sessionId: String) : SummaryEvent()
        object DrawerOpened : SummaryEvent()
        object BackPressed : SummaryEvent()
        data class UpdateSchemeDetailsVisibility(val isVisible: Boolean) : SummaryEvent()
    }

    sealed class SummaryEffect : UiEffect {
        data class GenericError(val exception: ApiException) : SummaryEffect()
        /**
         * Outcome groups the effects that move the user on. ToSuccess and ToFail each carry a
         * string-to-string map of details.
         */
        sealed class Outcome : SummaryEffect() {
            data class ToSuccess(val info: Map<String, String>) : Outcome()
            data class ToFail(val info: Map<String, String>) : Outcome()
            object NavigateBack : Outcome()
            object OpenDrawer : Outcome()
        }
    }
}
