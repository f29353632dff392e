/*
 * Declares the one user event, the one navigation effect and the fixed placeholder state that
 * DownloadSuccessViewModel exchanges.
 */
package app.statement.download

import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class DownloadSuccessEvents {
    sealed class NavigationEvent: UiEffect {
        data object NavigateToHistory : NavigationEvent()
    }

    sealed class HistoryEvent: UiEvent {
        data object BackToHistory : HistoryEvent()
    }
    object IdleEvent : UiState
}
