package success

import app.error2.ApiException
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

/**
 * The SAR submission success sheet: no state of its own, one tap that completes the flow.
 */
class SubmissionSuccessContract {

    /**
     * An object: the sheet renders nothing that changes, so one shared instance serves every
     * render.
     */
    object State : UiState

    sealed class Event : UiEvent {
        object AuthorizeFailedEvent : Event()
    }

    sealed class Effect : UiEffect {
        sealed class Navigation : Effect() {
            object Complete : Navigation()
        }

        data class Error(val throwable: ApiException) : Effect()
    }
}
