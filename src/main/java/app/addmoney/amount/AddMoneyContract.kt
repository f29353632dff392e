/*
 * Declares the state, incoming actions and one-shot effects for an amount-entry screen: actions
 * arrive as UiEvent, State is shown as UiState, and each Effect carries either an API error or a
 * navigation target.
 */
package app.addmoney.amount

import com.prinonia.businessapp.cashmanagement.domain.entities.Account as Account2
import com.prinonia.businessapp.cashmanagement.domain.entities.Charge
import app.error2.ApiException
import com.prinonia.businessapp.cashmanagement.ui.addmoney.amount.DataState
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class AddMoneyContract {

    /**
     * The defaults describe a screen that is still loading, with DataState.INITIAL, before any
     * data arrives.
     */
    data class State(
        val isLoading: Boolean = true,
        val dataState: DataState = DataState.INITIAL
    ) : UiState

    sealed class Action : UiEvent {
        object Back : Action()
        object Retry : Action()
        object Confirm : Action()
        data class SelectAmount(val amount: Int) : Action()
        data class FocusOnAmountInputBox(
            val account: Account2
        ) : Action()
        /**
         * Holds the raw typed text, unlike SelectAmount, which holds a whole Int.
         */
        data class InputAmount(val amount: String) : Action()
        data class Next(val account: Account2) : Action()
    }

    sealed class Effect : UiEffect {

        data class GenericError(val exception: ApiException) : Effect()

        sealed class Navigation : Effect() {

            data class ToReference(val account: Account2, val charge: Charge) : Navigation()

            object Dismiss : Navigation()
            object Close : Navigation()
        }
    }
}
