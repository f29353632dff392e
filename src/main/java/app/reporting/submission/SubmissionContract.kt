/*
 * Defines the state, one-off effects and user events that the submission screen and its view model
 * exchange; state only tracks loading, while navigation and errors travel as effects.
 */
package app.reporting.submission

import app.error2.ApiException
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class SubmissionContract {

    data class  SubmissionState(
        val isLoading: Boolean = false
    ) : UiState

    sealed class Effect : UiEffect {

        sealed class Navigation : Effect() {

            object Idle : Navigation()
            object Dismissed : Navigation()
            object Closed : Navigation()

            /**
             * Carries the data returned by a successful submission.
             */
            data class ToSuccess(val referenceId: String): Navigation()
        }

        data class GenericError(val exception: ApiException) : Effect()
    }


    sealed class SubmissionEvent : UiEvent {
        object BackPressed : SubmissionEvent()
        object RetryClicked : SubmissionEvent()
        object ProceedClicked : SubmissionEvent()
    }
}
