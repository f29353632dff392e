/*
 * Defines the contract for a purchase screen: a state that only tracks loading, user actions for
 * choosing a product and stepping forward or back, and one-off effects for API errors and for
 * navigating to nominee info, a summary, dismissal or finish.
 */
package app.nominee

import app.error2.ApiException
import app.finance.Product
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class PurchaseFlow {
    data class State(val isLoading: Boolean = false) : UiState

    sealed class UserAction : UiEvent {
        /**
         * Bundles the chosen product with a session id and a flag saying whether the nominee page
         * is enabled.
         */
        data class SelectProduct(
            val isNomineePageEnabled : Boolean,
            val sessionId: String,
            val product: Product
        ) : UserAction()
        object Next : UserAction()
        object Back : UserAction()
    }

    sealed class Effect : UiEffect {
        data class GenericError(val exception: ApiException) : Effect()

        sealed class NavigationEffect : Effect() {
            data class ToNomineeInfo(val product: Product) : NavigationEffect()
            /**
             * Carries the product plus its summary as string key-value pairs.
             */
            data class ToSummary(val product: Product, val summary: Map<String, String>) : NavigationEffect()
            object Dismiss : NavigationEffect()
            object Finish : NavigationEffect()
        }
    }
}
