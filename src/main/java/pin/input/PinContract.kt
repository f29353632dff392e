/*
 * Defines the state, one-shot effects and incoming events for a PIN-entry screen. Input arrives as
 * Intent2 values, State describes the screen, and Effect values carry reset, submit, navigation or
 * error outcomes outward.
 */
package pin.input

import app.error2.ApiException
import app.model.Geofence
import app.model.User2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class PinContract {
    /**
     * Because digitCount is a MutableStateFlow, copies made with copy() share the same counter
     * unless a new flow is passed in.
     */
    data class State(
        val user: User2 = User2("", "", ""),
        val title: String = "",
        val amountInputValue: Double = 0.0,
        val isPreInitSuccess: Boolean = false,
        val digitCount: MutableStateFlow<Int> = MutableStateFlow(0),
        val isLoading: Boolean = false,
        val showError: Boolean = false,
        val canProceed: Boolean = false
    ) : UiState

    sealed class Effect : UiEffect {
        sealed class Action : Effect() {
            object Reset: Action()
            object Submit: Action()
            /**
             * Bundles the request labels, user, amount, PIN nonce, encrypted PIN and geofence into
             * a single navigation effect.
             */
            data class ToSelneNix(
                val requestType: String,
                val requestLabel: String,
                val eventType: String,
                val user: User2,
                val inputAmount: Double,
                val pinNonce: String,
                val encryptedPin: String,
                val geofence: Geofence
            ) : Action()
        }
        data class GenericError(val exception: ApiException) : Effect()
    }

    sealed class Intent2 : UiEvent {
        sealed class Pin : Intent2() {
            object Clear: Pin()
            data class InputPin(val digit: String): Pin()
            /**
             * Done and Proceed both carry the geofence flag, so each event states whether
             * geofencing applies.
             */
            data class Done(val enableGeofence: Boolean): Pin()
        }
        data class Proceed(val enableGeofence: Boolean) : Intent2()
        object Cancel : Intent2()
        object Start : Intent2()
        object Back : Intent2()
    }
}
