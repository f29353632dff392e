/*
 * Defines the event, state and side-effect types for a PIN entry screen. Events carry user actions
 * in, PinState holds what the screen renders, and SideEffect carries one-off errors and navigation
 * out.
 */
package app.pinentry2

import app.checkout2.PinInputPage
import app.error2.ApiException
import kotlinx.coroutines.flow.MutableStateFlow
import app.model.Geofence
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class PinEntryContract {
    sealed class PinEvent : UiEvent {
        object Start : PinEvent()

        object Cancel : PinEvent()

        /**
         * Groups the events about PIN digits: adding one, finishing entry with a geofence flag,
         * and clearing the input.
         */
        sealed class DigitEvent : PinEvent() {
            data class InputPin(val digit: String) : DigitEvent()

            data class Done(val enableGeofence: Boolean) : DigitEvent()

            object Reset : DigitEvent()
        }

        data class Proceed(val enableGeofence: Boolean) : PinEvent()

        object Dismiss : PinEvent()
    }

    /**
     * digitCount is a mutable flow inside an otherwise immutable data class, so copy() shares the
     * same flow unless a new one is passed.
     */
    data class PinState(
        val isPreInitSuccess: Boolean = false,
        val digitCount: MutableStateFlow<Int> = MutableStateFlow(0),
        val isLoading: Boolean = false,
        val showError: Boolean = false,
        val canProceed: Boolean = false,
        val showLocationPermission: Boolean = false,
        val pinInputPage: PinInputPage = PinInputPage("", "", "", "")
    ) : UiState

    sealed class SideEffect : UiEffect {
        data class GenericError(val exception: ApiException) : SideEffect()

        sealed class NavigationEffect : SideEffect() {
            object Exit : NavigationEffect()

            /**
             * Navigation target that carries the PIN nonce, the encrypted PIN and a geofence.
             */
            data class ToSelneNix(
                val pinNonce: String,
                val encryptedPin: String,
                val geofence: Geofence
            ) : NavigationEffect()

            object Close : NavigationEffect()
        }
    }
}
