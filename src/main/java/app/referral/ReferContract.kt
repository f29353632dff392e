/*
 * Declares the referral screen's events, state and one-shot effects: typed input and proceed come
 * in, state carries loading and an input-box key, effects report errors or navigate.
 */
package app.referral

import app.error2.ApiException
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class ReferContract {

    sealed class Event : UiEvent {
        data object Proceed : Event()
        data class Input(val inputValue: String) : Event()
    }

    data class State(
        val isLoading: Boolean = false,
        val inputBoxKey: Boolean = false
    ) : UiState

    sealed class Effect : UiEffect {
        data class GenericError(val exception: ApiException) : Effect()
        sealed class Navigation : Effect() {
            data object ToSuccessScreen : Navigation()
        }
    }
}
