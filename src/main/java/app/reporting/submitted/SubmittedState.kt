/*
 * Groups the screen's types as nested members: the Idle state, Dismiss as the only event and
 * NavigateHome as the only navigation effect.
 */
package app.reporting.submitted

import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class SubmittedState {
    object Idle : UiState
    sealed class SubmittedEvent : UiEvent {
        object Dismiss : SubmittedEvent()
    }

    sealed class SubmittedEffect : UiEffect {
        sealed class NavigationEffect : SubmittedEffect() {
            object NavigateHome : NavigationEffect()
        }
    }
}
