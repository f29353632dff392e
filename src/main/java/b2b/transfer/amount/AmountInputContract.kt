package b2b.transfer.amount

import app.error2.ApiException
import app.model.Balance
import app.model.User2
import com.prinonia.businessapp.b2b.transfer.ui.amount.DataState
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

/**
 * The B2B transfer amount screen: the business wallet sent to, the balance, the typed or picked amount,
 * and the step to the PIN.
 */
class AmountInputContract {

    /**
     * The defaults stand for nothing loaded yet: an empty user and a zero balance with empty
     * status and currency.
     */
    data class State(
        val isLoading: Boolean = false,
        val dataState: DataState = DataState.INITIAL,
        val user: User2 = User2("", "", ""),
        val balance: Balance = Balance(accountStatus = "", currency = "", currentBalance = 0.0, availableBalance = 0.0),
    ) : UiState

    sealed class Event : UiEvent {
        /** Toolbar back. */
        object RetryFromStartEvent : Event()

        /** Toolbar drawer button. */
        object OtpLoadingFailedEvent : Event()

        /** Retry after a failed load. */
        object OtpRetryEvent : Event()

        /** Amount typed. */
        data class ScreenLoadedEvent(val text: String) : Event()

        /** Suggested amount picked. */
        data class SuggestedAmountEvent(val amount: Int) : Event()

        /** Amount field focused. */
        object AuthorizeFailedEvent : Event()

        /** Proceed. */
        object OtpSubmitEvent : Event()
    }

    sealed class Effect : UiEffect {
        data class ErrorEffect(val error: ApiException) : Effect()

        sealed class NavigationEffect : Effect() {
            object ToBack : NavigationEffect()
            object CloseDrawer : NavigationEffect()
            /**
             * The amount goes on to the PIN step as a String, together with the user and balance
             * it was entered against.
             */
            data class ToPinInput(val user: User2, val balance: Balance, val inputAmount: String) : NavigationEffect()
        }
    }
}
