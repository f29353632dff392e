/*
 * Defines the screen state, user events and one-off effects that the cash-in screen and its view
 * model exchange.
 */
package app.cashin.presentation

import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class CashInContract {

    data class State(
        val enableNext: Boolean = true
    ) : UiState

    sealed class Event : UiEvent {
        object NextClicked : Event()
    }

    sealed class Effect : UiEffect {
        sealed class NavigationEffect : Effect() {
            object CloseEffect : NavigationEffect()
        }
    }
}
