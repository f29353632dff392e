/*
 * Defines the contract for the submission-failed screen. It has one back-to-home event, and a
 * state that starts unloaded with a page of six empty strings. Its effects either navigate home or
 * carry an ApiException to show as an error.
 */
package app.di.error

import app.checkout2.SubmissionFailedPage
import app.error2.ApiException
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class SubmissionFailedContract {

    sealed class SubmissionFailedEvent : UiEvent {
        object BackToHomeEvent : SubmissionFailedEvent()
    }

    data class State(
        val isLoaded: Boolean = false,
        val failedPage: SubmissionFailedPage = SubmissionFailedPage("", "", "", "", "", "")
    ) : UiState

    sealed class SubmissionFailedEffect : UiEffect {
        sealed class NavigationEffect : SubmissionFailedEffect() {
            object BackToHomeEffect : NavigationEffect()
        }

        data class GenericError(val exception: ApiException) : SubmissionFailedEffect()
    }
}
