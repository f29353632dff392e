/*
 * Defines the data shapes a cash-in amount screen exchanges with its logic: actions come in as
 * UiEvent values, a State holds the loading flag and data status, and effects carry one-off
 * outcomes out.
 */
package amountinput

import app.error2.ApiException
import com.prinonia.businessapp.cashin.domain.entities.CashInType
import com.prinonia.businessapp.cashin.ui.amount.DataState
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class CashInContract {
    data class State(
        val isLoading: Boolean = false,
        val dataState: DataState = DataState.INITIAL
    ) : UiState

    sealed class CashInEffect : UiEffect {
        data class GenericError(val exception: ApiException) : CashInEffect()
        /**
         * Groups the three steps of the hand-off to PIN entry, so a receiver can match them as one
         * sealed family.
         */
        sealed class ToPinStep : CashInEffect() {
            object ToPinLoading : ToPinStep()
            object ToPinDone : ToPinStep()
            /**
             * Carries the amount and its commission as Double values.
             */
            data class ToPinInput(val amount: Double, val commission: Double) : ToPinStep()
        }

    }

    sealed class CashInAction : UiEvent {
        data class Initialize(
            val cashInType: CashInType,
            val customerWallet: String,
            val availableBalance: Double
        ) : CashInAction()

        /**
         * A chosen preset arrives as an Int, while typed input in InputAmount stays a raw String,
         * so it is parsed wherever the action is handled.
         */
        data class SelectAmount(val amount: Int) : CashInAction()
        data class InputAmount(val amount: String) : CashInAction()
        object SubmitAmount : CashInAction()
        object CancelFlow : CashInAction()

        object RetryFlow: CashInAction()
    }
}
