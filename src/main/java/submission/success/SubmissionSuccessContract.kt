/*
 * Holds the state, one-shot effects and user events exchanged between the submission success
 * screen and its view model.
 */
package submission.success

import ui.base.UiEffect
import ui.base.UiState
import app.error2.ApiException
import app.model.User2 as User

class SubmissionSuccessContract {

    /**
     * The empty strings and zero amount are defaults that stay in place until saved navigation
     * arguments are parsed successfully.
     */
    data class State(
        val user: User = User("", "", ""),
        val time: String = "",
        val title: String = "",
        val inputAmount: Double = 0.0
    ) : UiState

    sealed class ViewState : UiEffect {
        data class GenericError(val exception: ApiException) : ViewState()

        sealed class ClosedState : ViewState() {
            object ClosedStateDone : ClosedState()
        }
    }

    sealed class UiEvent : ui.base.UiEvent {
        object BackClicked : UiEvent()
    }
}
