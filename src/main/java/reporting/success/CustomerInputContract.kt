package reporting.success

import app.error2.ApiException
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

/**
 * The STR submission success sheet: no state of its own, one tap that goes home.
 */
class CustomerInputContract {

    /**
     * No fields: the sheet renders the same every time.
     */
    object State : UiState

    sealed class Event : UiEvent {
        /**
         * The only event the sheet sends.
         */
        object AuthorizeFailedEvent : Event()
    }

    sealed class Effect : UiEffect {
        sealed class Navigation : Effect() {
            object Home : Navigation()
        }

        /**
         * Carries the error as raised, for the sheet to show.
         */
        data class Error(val error: ApiException) : Effect()
    }
}
