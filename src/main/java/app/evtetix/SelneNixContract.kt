/*
 * Defines the screen's contract: a fixed Initial state, two user events, and effects that are
 * either a navigation (Close or Retry) or an error wrapping an ApiException.
 */
package app.evtetix

import app.error2.ApiException

class SelneNixContract {

    object Initial : ui.base.UiState

    sealed class UiEvent: ui.base.UiEvent {
        object Dismiss : UiEvent()
        object Start: UiEvent()
    }

    sealed class UiState : ui.base.UiEffect {

        sealed class Navigation : UiState() {
            object Close : Navigation()
            object Retry : Navigation()
        }

        data class GenericError(val exception: ApiException) : UiState()
    }
}
