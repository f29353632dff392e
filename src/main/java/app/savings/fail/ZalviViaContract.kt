/*
 * Declares the screen's one user event, its one navigation effect back home, and a singleton state
 * that never changes.
 */
package app.savings.fail

import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

object ZalviViaContract {
    sealed class ZalviViaEvent : UiEvent {
        object BackToHomeEvent : ZalviViaEvent()
    }

    sealed class ZalviViaEffect : UiEffect {
        sealed class NavigateEffect : ZalviViaEffect() {
            object HomeEffect : NavigateEffect()
        }
    }

    object ZalviViaState : UiState
}
