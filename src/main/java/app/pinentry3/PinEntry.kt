/*
 * Defines the contract for a PIN entry screen: Event subclasses describe user input going in,
 * PinEntryState holds what the screen shows, and Effect subclasses describe results going out. The
 * ToSelneNix command carries the same account and charge types that Proceed takes, together with a
 * reference, PIN nonce, encrypted PIN and geofence.
 */
package app.pinentry3

import app.error2.ApiException
import app.model.Geofence
import kotlinx.coroutines.flow.MutableStateFlow as e0_2
import com.prinonia.businessapp.cashmanagement.domain.entities.Account as Account2
import com.prinonia.businessapp.cashmanagement.domain.entities.Charge
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class PinEntry {
    /**
     * Only isPreInitSuccess has a default, so every other field must be passed. copy() is shallow,
     * so all copies share one digitCount flow.
     */
    data class PinEntryState(
        val isPreInitSuccess: Boolean = false,
        /** Number of PIN digits entered so far. */
        val digitCount: e0_2<Int>,
        val isLoading: Boolean,
        val showPinPad: Boolean,
        val showError: Boolean,
        val canProceed: Boolean
    ) : UiState

    sealed class Effect: UiEffect {
        sealed class Command: Effect() {
            data class ToSelneNix(
                val account: Account2,
                val charge: Charge,
                val reference: String,
                val pinNonce: String,
                val encryptedPin: String,
                val geofence: Geofence
            ): Command()
            object Dismiss: Command()
            object Retry: Command()
        }

        /**
         * GenericError extends Effect directly rather than Command, so a when over Command never
         * matches it.
         */
        data class GenericError(val exception: ApiException): Effect()
    }

    sealed class Event: UiEvent {
        // User Actions
        sealed class PinInput: Event() {
            // These extend Event directly, not PinInput.
            data class InputPin(val digit: String) : Event()
            object Clear : Event()
            object Backspace : Event()
            object Done : Event()
        }

        data class Proceed(
            val account: Account2,
            val charge: Charge,
            val enableGeofence: Boolean
        ) : Event()

        object Confirm: Event()
        object Cancel: Event()
        object Back: Event()
        object Close: Event()
        object Refresh: Event()

        data class UpdateReference(val reference: String): Event()
        data class FocusOnReferenceInputBox(val account: Account2) : Event()
    }
}
