package app.cashin.error

import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

/**
 * Contract of the web page screen of this package ([WebBrowserScreen] and [ErrorViewModel]); absent
 * from the tree, written from those two. The screen reports the page's visibility (its loading
 * flag) as [Event.AuthorizeFailedEvent] and a failed load as [Event.ScreenLoadedEvent]; the view
 * model answers the latter with [Effect.ErrorEffect] carrying the generic error message.
 */
class CustomerInputContract {
    sealed class Event : UiEvent {
        /**
         * message carries the page's loading flag, not a text.
         */
        data class AuthorizeFailedEvent(val message: Boolean) : Event()
        object ScreenLoadedEvent : Event()
    }

    data class State(val isLoading: Boolean = false) : UiState {
        /**
         * A copy with isLoading set to loading.
         */
        fun withErrorMessage(loading: Boolean): State = copy(isLoading = loading)
    }

    sealed class Effect : UiEffect {
        /**
         * The message may be null.
         */
        data class ErrorEffect(val message: String?) : Effect()
    }
}
