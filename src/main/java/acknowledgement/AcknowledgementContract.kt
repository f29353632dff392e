/*
 * Defines the acknowledgement screen's contract: two click events come in, a state holds the
 * fetched page and a load flag, and one-off effects report errors or navigate back or forward.
 */
package acknowledgement

import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState
import app.checkout2.AcknowledgementPage
import app.error2.ApiException

class AcknowledgementContract {
    sealed class Event : UiEvent {
        object AgreeClicked : Event()

        object DidNotMatchClicked : Event()
    }

    /**
     * The page has no default, so every State must be built with a page supplied.
     */
    data class State(val isLoaded: Boolean = false, val acknowledgementPage: AcknowledgementPage) :
        UiState

    sealed class Effect : UiEffect {
        data class GenericError(val exception: ApiException) : Effect()
        sealed class NavigationEffect : Effect() {
            object NavigateBack : NavigationEffect()
            object NavigateNext : NavigationEffect()
        }
    }
}
