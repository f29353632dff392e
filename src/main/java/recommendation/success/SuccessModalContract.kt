package recommendation.success

import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

/**
 * The recommendation success sheet's contract, with the names that SuccessModalScreen uses: its one
 * action closes the flow.
 */
class SuccessModalContract {
    /**
     * The sheet holds no data, so one shared object serves as its state.
     */
    object State : UiState

    sealed class Event : UiEvent {
        /**
         * The sheet's only event. The view model answers it with Close.
         */
        data object AuthorizeFailedEvent : Event()
    }

    sealed class Effect : UiEffect {
        sealed class NavigationRequested : Effect() {
            data object Close : NavigationRequested()
        }
    }
}
