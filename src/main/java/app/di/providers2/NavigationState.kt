/*
 * Groups the state, event and effect types shared by InternalWebBrowserViewModel and its screen.
 * Events flow into the view model, which answers with State updates or NavigationEffects that the
 * nav graph handles.
 */
package app.di.providers2

import app.error2.ApiException
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class NavigationState {
    data class State(
        var isLoading: Boolean = true,
    ) : UiState

    sealed class LoadingEvent : UiEvent {
        object Back : LoadingEvent()
        object Idle : LoadingEvent()
        object Error : LoadingEvent()
        data class Loading(val isLoading: Boolean) : LoadingEvent()
    }

    sealed class NavigationEffect : UiEffect {
        sealed class ScreenEffect : NavigationEffect() {
            object Dismiss : ScreenEffect()
            object OpenExternal : ScreenEffect()
        }

        data class GenericError(val exception: ApiException) : NavigationEffect()
    }
}
