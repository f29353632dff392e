/*
 * Defines the contract for an amount input screen: effects sent out to the view, input events sent
 * in from it, and the state it renders. Events carry the raw text along with the field it belongs
 * to, and effects carry whatever the next step or error display needs.
 */
package amount

import app.checkout2.AmountInputPage
import app.error2.ApiException
import app.model.Charge
import remit.model.Secret
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState
import app.widgets.InputBoxWidget

class PaymentInputScreen {
    /**
     * Navigation variants move between screens, while GenericError passes the failed call's
     * ApiException on to be shown.
     */
    sealed class Effect : UiEffect {
        sealed class Navigation : Effect() {
            object Dismiss : Navigation()
            object GoBack : Navigation()
            /**
             * Carries both the charge and the secret, so the PIN step receives them together.
             */
            data class ToPinInput(val charge: Charge, val secret: Secret) : Navigation()
            object Exit : Navigation()
        }

        data class GenericError(val exception: ApiException) : Effect()
    }

    sealed class InputEvent : UiEvent {
        object Confirm : InputEvent()
        object Cancel : InputEvent()
        object Submit : InputEvent()
        object Clear : InputEvent()
        object Retry : InputEvent()

        object Refresh : InputEvent()
        /**
         * Pairs the amount field's definition with the raw typed text, keeping any later checks on
         * that field tied to the field itself.
         */
        data class InputAmount(val amount: AmountInputPage.Amount, val inputValue: String) :
            InputEvent()

        data class InputSecret(
            val partnerSecret: AmountInputPage.PartnerSecret,
            val inputValue: String
        ) : InputEvent()

        /**
         * Covers input boxes other than the amount and partner secret.
         */
        data class GenericInput(val inputBoxWidget: InputBoxWidget, val inputValue: String) :
            InputEvent()
    }

    /**
     * Starts not loaded, not loading and with Next disabled, holding a placeholder page of empty
     * strings, zero lengths, validation off and an empty list.
     */
    data class State(
        val isPageSettingsLoaded: Boolean = false,
        val isLoading: Boolean = false,
        val amountInputPage: AmountInputPage = AmountInputPage(
            "",
            "",
            AmountInputPage.PartnerSecret(
                keyboardType = "",
                label = "",
                hint = "",
                validate = false,
                regex = "",
                maxLen = 0,
                visualFormat = "",
            ),
            AmountInputPage.Amount("", "", "", false, "", 0, 0, 0),
            emptyList(),
            "",
            ""
        ),
        val enableNext: Boolean = false
    ) : UiState
}
