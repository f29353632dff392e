/*
 * Defines the payment screen's contract as nested types: the effects it emits, the user events it
 * accepts and the state it renders, each built on a ui.base marker type.
 */
package app.screen

import app.midator.model.ServiceItem
import app.error2.ApiException
import app.pages.CustomerInputPage
import app.widgets.InputBoxWidget
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class PaymentScreen {

    sealed class Effect : UiEffect {
        data class GenericError(val exception: ApiException) : Effect()
        sealed class Navigation : Effect() {
            object Dismiss : Navigation()
            object Close : Navigation()
            /**
             * Carries the chosen service and a countdown value to the SRN input step.
             */
            data class ToSrnInput(val service: ServiceItem, val srnCountDownTimer: Int) :
                Navigation()
        }
    }

    sealed class UserInput : UiEvent {
        /**
         * Pairs the edited widget with its new text, so one event type serves every input box.
         */
        data class GenericInput(val inputBoxWidget: InputBoxWidget, val inputValue: String) :
                UserInput()

        object Submit : UserInput()
        object Cancel : UserInput()
        object Skip : UserInput()
    }

    /**
     * Defaults describe an idle screen with empty placeholder page and service; fields are
     * immutable, so updates go through copy().
     */
    data class State(
        val isLoading: Boolean = false,
        val isPageSettingsLoaded: Boolean = false,
        val customerInputPage: CustomerInputPage = CustomerInputPage("", emptyList(), ""),
        val service: ServiceItem = ServiceItem("", "", ""),
        val enabled: Boolean = false,
    ) : UiState
}
