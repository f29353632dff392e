/*
 * Defines the screen's contract: two user events, a state holding one page model, and effects that
 * either report an API error or navigate away by dismissing or completing.
 */
package ui.selnenix

import app.error2.ApiException
import app.checkout2.SelneNixPage
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class SelneNixContract {
    sealed class Event : UiEvent {
        object OnSelneNix : Event()
        object OnComplete : Event()
    }

    /**
     * Starts with a page built from empty strings until the view model's initial load replaces it.
     */
    data class State(
        val selneNixPage: SelneNixPage = SelneNixPage("", "", "", "")
    ) : UiState

    sealed class Effect : UiEffect {
        data class GenericError(val exception: ApiException) : Effect()

        sealed class NavigationEffect : Effect() {
            object Dismiss : NavigationEffect()
            object Complete : NavigationEffect()
        }
    }
}
