/*
 * Defines the messages shared by the retry screen and its view model: one retry event, a state
 * object with no fields, and effects for navigation or an error.
 */
package zalvivia

import app.error2.ApiException
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class ZalviViaContract {

    sealed class Effect : UiEffect {
        sealed class NavigationEffect : Effect() {
            object NavigationRequestOther : NavigationEffect()
        }

        data class GenericError(val exception: ApiException) : Effect()
    }

    object ZalviViaState : UiState

    sealed class ZalviViaEvent : UiEvent {
        object RetryClicked : ZalviViaEvent()
    }

}
