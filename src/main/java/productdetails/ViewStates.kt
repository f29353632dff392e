/*
 * Declares the screen's UI contract: a State flag for loaded page settings, InputState events for
 * the amount input flow, and ScreenError effects.
 */
package productdetails

import app.error2.ApiException
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class ViewStates {

    data class State(
        val isPageSettingsLoaded: Boolean = false,
    ) : UiState

    sealed class InputState : UiEvent {
        object SubmittingInput : InputState()

        data class InputAmount(val inputAmount: String) : InputState()

        object ConfirmedInput : InputState()

        object CancelledInput : InputState()
    }

    /**
     * Being sealed, an exhaustive when over it must handle the three SpecificError objects and
     * GenericError.
     */
    sealed class ScreenError : UiEffect {
        sealed class SpecificError : ScreenError() {
            object RetryableError : SpecificError()

            object FatalError : SpecificError()

            object TimeoutError : SpecificError()
        }

        data class GenericError(val exception: ApiException) : ScreenError()
    }
}
