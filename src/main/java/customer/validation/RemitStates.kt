/*
 * Defines the contract of a customer-input screen. State holds what the screen shows, Effect lists
 * the user actions that come in, and Outcome lists the results that go out: navigation, or an API
 * error. The default State has an empty page, blank wallet and nid strings, and next disabled.
 */
package customer.validation

import app.checkout2.CustomerInputPage
import app.error2.ApiException
import remit.model.Customer
import remit.model.Partner
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState
import widget.InputBoxWidget

class RemitStates {

    /* ---------------------------------------------------------------------------
     * State
     * --------------------------------------------------------------------------- */

    data class State(
        val isPageLoaded: Boolean = false,
        val isLoading: Boolean = false,
        val customerInputPage: CustomerInputPage = CustomerInputPage(
            partnerLabel = "",
            wallet = CustomerInputPage.Wallet("", "", "", false, "", 0),
            nid = CustomerInputPage.Nid("", "", "", false, "", 0),
            widgets = emptyList(),
            proceedBtnText = ""
        ),
        val wallet: String = "",
        val nid: String = "",
        val enableNext: Boolean = false
    ) : UiState

    /* ---------------------------------------------------------------------------
     * Effects & Outcomes
     * --------------------------------------------------------------------------- */

    sealed class Effect : UiEvent {
        /**
         * Pairs the typed text with the wallet descriptor from the page that it was entered into.
         */
        data class InputWallet(val walletValue: CustomerInputPage.Wallet, val value: String) : Effect()

        data class InputNid(val nidValue: CustomerInputPage.Nid, val value: String) : Effect()

        /**
         * Used for inputs built from the page's widgets list rather than the fixed wallet and nid
         * fields.
         */
        data class GenericInput(val widget: InputBoxWidget, val value: String) : Effect()

        object GoBack : Effect()
        object Confirm : Effect()

        object Continue : Effect()
        object Dismiss : Effect()

        object Retry : Effect()
    }

    sealed class Outcome : UiEffect {
        sealed class Navigation : Outcome() {
            object Back : Navigation()
            object Closed : Navigation()

            /**
             * Hands the amount step the resolved customer and partner, plus the transaction
             * reference and session ids.
             */
            data class ToAmountInput(
                val customer: Customer,
                val partner: Partner,
                val transactionReferenceId: String,
                val remittanceSessionId: String
            ) : Navigation()

            data class ToVerificationFailed(
                val partner: Partner,
                val failureMessage: String
            ) : Navigation()
        }

        /**
         * Keeps the whole ApiException rather than a message, so the receiver decides how to
         * present it.
         */
        data class GenericError(val exception: ApiException) : Outcome()
    }
}
