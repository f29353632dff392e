/*
 * Defines the submission success screen's contract: one back-to-home action, a state holding the
 * loaded page, the aggregator and a loaded flag, and failure effects for dismissal or an API
 * error.
 */
package app.di2

import app.error2.ApiException
import app.model2.Aggregator
import app.pages2.SubmissionSuccessPage
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class SubmissionSuccessContract {
    sealed class Action : UiEvent {
        object BackToHome : Action()
    }

    data class State(
        val isPageSettingsLoaded: Boolean = false,
        val submissionSuccessPage: SubmissionSuccessPage = SubmissionSuccessPage(
            "", emptyList(), "", ""
        ),
        val aggregator: Aggregator = Aggregator()
    ) : UiState

    sealed class Failure : UiEffect {
        sealed class Dismissible : Failure() {
            object Dismissed : Dismissible()
        }

        data class GenericError(val exception: ApiException) : Failure()
    }
}
