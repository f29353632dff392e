/*
 * Holds the state, event and effect types for the verification-failed screen: a single retry
 * event, an error effect carrying the failure and a dismissal effect.
 */
package app.verificationfailed

import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState
import app.checkout2.VerificationFailedPageState
import app.error2.ApiException

class VerificationFailedContract {

    /**
     * Starts unloaded; a successful load sets both fields at once.
     */
    data class State(
        val isPageLoaded: Boolean = false,
        val verificationFailedPage: VerificationFailedPageState = VerificationFailedPageState("", ""),
    ) : UiState

    sealed class Event : UiEvent {
        object RetryEvent : Event()
    }

    sealed class Effect : UiEffect {
        data class GenericError(val exception: ApiException) : Effect()

        sealed class DismissedEffect : Effect() {
            object DismissedEffectObject : DismissedEffect()
        }
    }
}
