/*
 * Declares the UI state, incoming events and outgoing effects for a PIN-entry flow as types nested
 * under one contract class. Events bring in the initial amounts and geofence flag, digit edits and
 * navigation actions. State holds loading and progress flags plus an observable digit count.
 * Effects report an error, success, or a keypad or next-step change.
 */
package app.cashin.pin

import app.error2.ApiException
import app.model.Geofence
import kotlinx.coroutines.flow.MutableStateFlow as e0_2
import kotlinx.coroutines.flow.MutableStateFlow
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

/**
 * The class has no members of its own and only groups the nested types, so callers name them as
 * PinContract.State and so on.
 */
class PinContract {

    data class State(
        val isLoading: Boolean = false,
        val isPreInitSuccess: Boolean = false,
        val canProceed: Boolean = false,
        val digitCount: e0_2<Int> = MutableStateFlow(0),
        val showPinPad: Boolean = false
    ) : UiState

    sealed class PinEvent : UiEvent {

        data class Initialize(
            val amount: Double,
            val commission: Double,
            val availableBalance: Double,
            val enableGeofence: Boolean
        ) : PinEvent()

        object Confirm : PinEvent()

        object Dismiss : PinEvent()

        object Retry : PinEvent()

        // Grouping only: the nested events extend PinEvent directly.
        sealed class DigitInput : PinEvent() {
            data class InputPin(val digit: String) : PinEvent()
            object Backspace : PinEvent()
            object ClearDigits : PinEvent()
        }

        object Next : PinEvent()

        object Submit : PinEvent()

        object Cancel : PinEvent()

        object Close : PinEvent()
    }

    sealed class PinEffect : UiEffect {

        data class GenericError(
            val exception: ApiException
        ) : PinEffect()

        object Success : PinEffect()

        /**
         * Nested sealed class: one "is PinStep" branch covers ShowKeypad, HideKeypad and
         * ToSelneNix.
         */
        sealed class PinStep : PinEffect() {

            object ShowKeypad : PinStep()

            object HideKeypad : PinStep()

            data class ToSelneNix(
                val pinNonce: String,
                val encryptedPin: String,
                val geofence: Geofence,
                val newBalance: Double
            ) : PinStep()
        }
    }
}
