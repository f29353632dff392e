/*
 * Groups the cash-in screen's UI types: one-off effects that move to amount input or show an
 * error, an event that starts the wallet step with a URL, and a state with a loading flag.
 */
package app.cashin.state

import app.error2.ApiException
import com.prinonia.businessapp.cashin.domain.entities.CashInType
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class CashInUiState {

    sealed class CashInStep : UiEffect {
        sealed class AmountStep : CashInStep() {
            /**
             * Carries the customer and balance details that the amount input step needs.
             */
            data class ToAmountInput(
                val customerName: String,
                val customerWallet: String,
                val availableBalance: Double,
                val cashInType: CashInType
            ) : AmountStep()
        }

        data class GenericError(
            val exception: ApiException
        ) : CashInStep()
    }

    sealed class WalletStep : UiEvent {
        data class Initialize(val walletUrl: String) : WalletStep()
    }

    data class State(
        val loading: Boolean = false
    ) : UiState
}
