/*
 * Declares the savings screen's contract as nested types. State holds only a loading flag, Effect
 * covers one-off outcomes such as routing, a bottom-sheet message or an API error, and Event lists
 * the inputs the screen can send. The outer class has no members of its own.
 */
package app.savings

import androidx.compose.runtime.internal.StabilityInferred
import app.error2.ApiException
import app.finance.SavingsScheme
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

@StabilityInferred(parameters = 1)
class SavingsScreen {
    @StabilityInferred(parameters = 1)
    data class State(
        val isLoading: Boolean = false
    ) : UiState

    @StabilityInferred(parameters = 1)
    sealed class Effect : UiEffect {
        @StabilityInferred(parameters = 1)
        sealed class Route : Effect() {
            @StabilityInferred(parameters = 0)
            data class ToSavingsType(
                val customerMsisdn: String,
                val savingsSchemes: Pair<String, List<SavingsScheme>>
            ) : Route()

            @StabilityInferred(parameters = 1)
            object Idle : Route()

            @StabilityInferred(parameters = 1)
            object Loading : Route()

            @StabilityInferred(parameters = 1)
            object Done : Route()
        }

        @StabilityInferred(parameters = 1)
        data class ShowBottomSheet(val errorMessage: String) : Effect()

        /**
         * Keeps the whole ApiException, unlike ShowBottomSheet, which carries only a message
         * string.
         */
        @StabilityInferred(parameters = 0)
        data class GenericError(val exception: ApiException) : Effect()
    }

    @StabilityInferred(parameters = 1)
    sealed class Event : UiEvent {
        @StabilityInferred(parameters = 1)
        data class Init(val customerInputValidator: String) : Event()

        @StabilityInferred(parameters = 1)
        data class Input(val inputValue: String) : Event()

        /**
         * Reset, Submit, Back and Cancel carry no data, so each is one shared object.
         */
        @StabilityInferred(parameters = 1)
        object Reset : Event()

        @StabilityInferred(parameters = 1)
        object Submit : Event()

        @StabilityInferred(parameters = 1)
        object Back : Event()

        @StabilityInferred(parameters = 1)
        object Cancel : Event()
    }
}
