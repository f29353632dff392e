/*
 * Declares the final link-account screen's types: one fixed state, a back-to-home click event, and
 * the navigate-home effect.
 */
package app.linkaccount.complete

import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class LinkAccountFinalContract {
    object InitialViewState : UiState

    sealed class ViewEffect : UiEffect {
        sealed class NavigationEffect : ViewEffect() {
            object NavigateToHome : NavigationEffect()
        }
    }

    sealed class ViewEvent : UiEvent {
        object BackToHomeClicked : ViewEvent()
    }
}
