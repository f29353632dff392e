/*
 * Defines the inbox screen's contract: events the screen raises, navigation effects it emits, and
 * an initial state. Each Event has a Navigation effect with the same payload type.
 */
package app.inbox.ui

import eq.Promotion
import eq.TradeLetter
import app.viewmodel.hilt.TransactionDetails
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class InboxNavigation {

    sealed class NavigationEffect : UiEffect {
        /**
         * Nesting Navigation under NavigationEffect lets a when over Navigation stay exhaustive.
         */
        sealed class Navigation : NavigationEffect() {
            data class ToTransactionDetails(
                val transactionDetails: TransactionDetails
            ) : Navigation()

            data class ToPromotionDetails(
                val promotion: Promotion
            ) : Navigation()

            data class ToTradeLetterDetails(
                val tradeLetter: TradeLetter
            ) : Navigation()

            /**
             * Carries no payload, so a data object gives equality and a readable toString.
             */
            data object OpenDrawer : Navigation()
        }
    }

    sealed class Event : UiEvent {
        data class OpenTransactionDetails(val details: TransactionDetails) : Event()
        data class OpenPromotionDetails(val promotion: Promotion) : Event()
        data class OpenTradeLetterDetails(val tradeLetter: TradeLetter) : Event()
        data object OpenDrawer : Event()
    }

    /**
     * Has no fields.
     */
    object Initial : UiState
}
