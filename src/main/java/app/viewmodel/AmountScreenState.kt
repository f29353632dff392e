package app.viewmodel

import app.error2.ApiException
import com.prinonia.businessapp.cashmanagement.ui.transfermoney.amount.DataState
import com.prinonia.businessapp.cashmanagement.domain.entities.Account as Account2
import com.prinonia.businessapp.cashmanagement.domain.entities.Charge
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

/**
 * Groups the amount screen's state, events and effects; the outer class holds no data of its own.
 */
class AmountScreenState {

    /**
     * Represents the UI state for the transfer amount input screen.
     *
     * @property isLoading Indicates whether a loading indicator is currently being shown.
     * @property dataState The current lifecycle state of the screen data (see [DataState]).
     */
    data class AmountUiState(
        val isLoading: Boolean = true,
        val dataState: DataState = DataState.INITIAL
    ) : UiState

    sealed class AmountEvent : UiEvent {
        data class FocusOnAmountInputBox(val account: Account2) : AmountEvent()
        /**
         * Typed input arrives as raw text, while a chosen preset arrives as an Int.
         */
        data class InputAmount(val amount: String) : AmountEvent()
        data class SelectAmount(val amount: Int) : AmountEvent()
        object ClearAmount : AmountEvent()
        object ContinueAmount : AmountEvent()
        data class Proceed(val account: Account2) : AmountEvent()
        object DismissAmount : AmountEvent()
    }

    sealed class AmountEffect : UiEffect {
        sealed class NavigationEffect : AmountEffect() {
            /**
             * Moving to PIN input carries both the selected account and its charge.
             */
            data class ToPinInput(val account: Account2, val charge: Charge) : NavigationEffect()
            object NavigateHome : NavigationEffect()
            object NavigateBack : NavigationEffect()
        }

        /**
         * API failures reach the UI as an effect, not as part of AmountUiState.
         */
        data class GenericError(val exception: ApiException) : AmountEffect()
    }
}
