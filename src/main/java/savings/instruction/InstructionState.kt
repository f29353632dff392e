/*
 * Groups a screen's state, one-off effects and incoming events under one holder, split along
 * ui.base's UiState, UiEffect and UiEvent types.
 */
package savings.instruction

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class InstructionState {
    data class State(
        val hideInstructionPageState: MutableState<Boolean> = mutableStateOf(false)
    ) : UiState

    sealed class Effect : UiEffect {
        /**
         * Nesting under Effect lets a handler match every navigation effect in one branch.
         */
        sealed class Navigation : Effect() {
            object Back : Navigation()
            object OpenDrawer : Navigation()
            object NavigateToCustomerInput : Navigation()
        }
    }

    sealed class Event : UiEvent {
        object Dismiss : Event()
        object Confirm : Event()
        object Retry : Event()
        object Refresh : Event()
        object Load : Event()
    }
}
