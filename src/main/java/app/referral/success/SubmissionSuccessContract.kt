/*
 * Declares the success sheet's types: a Close event, a NavigateBack effect, and a data-free
 * singleton state.
 */
package app.referral.success

import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class SubmissionSuccessContract {
    sealed class Effect : UiEffect {
        sealed class NavigateEffect : Effect() {
            data object NavigateBack : NavigateEffect()
        }
    }
    object State:UiState
    sealed class Event:UiEvent{
        data object Close :Event()
    }
}
