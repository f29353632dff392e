/*
 * Defines the cash-in screen's contract: inputs the screen sends, one-shot effects it reacts to,
 * and the state it renders. Effects are either navigation or a generic error wrapping an
 * ApiException. Because effects and inputs are sealed hierarchies, a `when` over them must cover
 * every subtype.
 */
package cashin.ui.home

import app.error2.ApiException
import com.prinonia.businessapp.cashin.domain.entities.CashInType
import com.prinonia.businessapp.shared.composables.tooltips.TooltipState
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class CashInContract {
    sealed class CashInEffect : UiEffect {
        sealed class CashInNavigation : CashInEffect() {
            object ConfirmNavigation : CashInNavigation()
            object CloseNavigation : CashInNavigation()
            /**
             * Carries the customer name, wallet, available balance and cash-in type in one effect,
             * so the amount step gets everything it needs at once.
             */
            data class ToAmountInput(
                val customerName: String,
                val customerWallet: String,
                val availableBalance: Double,
                val cashInType: CashInType
            ) : CashInNavigation()
        }

        data class GenericError(
            val exception: ApiException,
        ) : CashInEffect()
    }

    sealed class CashInInput : UiEvent {
        data class ChangeKeyboardType(
            val keyboardType: String
        ) : CashInInput()

        object ClearInput : CashInInput()

        object ScanQrInput : CashInInput()

        object BackInput : CashInInput()

        object ConfirmInput : CashInInput()

        object DismissInput : CashInInput()

        object RetryInput : CashInInput()

        object RefreshInput : CashInInput()

        /**
         * Holds the scanned wallet URL as a raw string; nothing here parses it.
         */
        data class ProcessScannedQRData(
            val walletUrl: String
        ) : CashInInput()

        object OpenContactsInput : CashInInput()

        data class Search(
            val query: String
        ) : CashInInput()

        data class SelectContact(
            val name: String,
            val phoneNumber: String
        ) : CashInInput()
    }

    /**
     * Defaults to not loading with no tooltip; tooltipState is a var, so it can be reassigned on
     * an existing instance, while loading changes only through copy.
     */
    data class State(
        val loading: Boolean = false,
        var tooltipState: TooltipState = TooltipState.NONE
    ) : UiState
}
