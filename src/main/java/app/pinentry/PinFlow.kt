/*
 * Groups the events a PIN entry screen receives, the one-shot effects it emits and the state it
 * renders as nested sealed and data types, typed through UiEvent, UiEffect and UiState.
 */
package app.pinentry

import app.error2.ApiException
import app.model.Balance
import app.model.Geofence
import app.model.User2 as User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class PinFlow {
    sealed class Event : UiEvent {
        object Ready : Event()

        data class Proceed(val enableGeofence: Boolean) : Event()

        object Dismiss : Event()
        object OnClose : Event()

        /**
         * Keypad events share this sealed parent, so a handler can match all input in one branch;
         * Done carries the same geofence flag as Proceed.
         */
        sealed class Input : Event() {
            data class InputPin(val digit: String) : Input()
            data class Done(val enableGeofence: Boolean) : Input()
            object Clear : Input()
        }
    }

    sealed class Effect : UiEffect {
        data class GenericError(val exception: ApiException) : Effect()

        sealed class Action : Effect() {
            object ToRetry : Action()
            data class ToSelneNix(
                val user: User,
                val balance: Balance,
                val inputAmount: String,
                val pinNonce: String,
                val encryptedPin: String,
                val geofence: Geofence
            ) : Action()

            object ToBack : Action()
        }
    }

    /**
     * Every field has a default, so State() is a blank screen with zero digits; digitCount is a
     * mutable flow, and copy() keeps the same flow instance, so count changes do not produce a new
     * State.
     */
    data class State(
        val isPreInitSuccess: Boolean = false,
        val user: User = User("", "", ""),
        val inputAmount: String = "",
        val digitCount: MutableStateFlow<Int> = MutableStateFlow(0),
        val isLoading: Boolean = false,
        val showError: Boolean = false,
        val canProceed: Boolean = false
    ) : UiState
}
