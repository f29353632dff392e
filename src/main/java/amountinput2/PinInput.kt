/*
 * Defines the contract types of an amount screen: the actions it receives as UiEvent, one-shot
 * effects for API errors and navigation as UiEffect, and its render state as UiState.
 */
package amountinput2

import app.error2.ApiException
import app.model.User2
import com.prinonia.businessapp.b2b.request.ui.amount.DataState
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class PinInput {

    sealed class AmountAction : UiEvent {
        object Back : AmountAction()

        data class InputAmount(val value: String) : AmountAction()

        object Submit : AmountAction()

        object Clear : AmountAction()

        object Confirm : AmountAction()

        data class SelectAmount(val amount: Int) : AmountAction()
    }

    sealed class Effect : UiEffect {
        data class GenericError(val exception: ApiException) : Effect()

        sealed class Navigation : Effect() {
            object Dismiss : Navigation()
            object Confirm : Navigation()

            /**
             * Carries the request details, the user and the entered amount, kept as text rather
             * than a number, to the next screen.
             */
            data class ToPinInput(
                val requestType: String,
                val requestLabel: String,
                val eventType: String,
                val user: User2,
                val inputAmount: String
            ) : Navigation()

        }
    }

    /**
     * A state built without arguments is loading, with a blank user, an empty title and
     * DataState.INITIAL.
     */
    data class ScreenState(
        val isLoading: Boolean = true,
        val user: User2 = User2("", "", ""),
        val title: String = "",
        val dataState: DataState = DataState.INITIAL
    ) : UiState
}
