/*
 * Declares the screen's state, effect and event types. Each event has a navigation effect with the
 * same payload: drawer, statement download, and transaction details with its action.
 */
package statement.ui

import app.statement.details.Action
import app.statement.details.TransactionDetails
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class StatementHomeContract {
    /**
     * A stateless singleton that carries no data.
     */
    object NoEffect : UiState

    sealed class StatementEffect : UiEffect {
        /**
         * Being sealed lets a `when` over navigation effects be exhaustive without an else branch.
         */
        sealed class NavigateEffect : StatementEffect() {
            data class ToTransactionDetails(
                val details: TransactionDetails,
                val action: Action,
            ) : NavigateEffect()

            data object OpenDrawer : NavigateEffect()
            data object ToStatementDownload : NavigateEffect()
        }
    }

    sealed class StatementEvent : UiEvent {
        data object OpenDrawer : StatementEvent()
        data object OpenStatementDownload : StatementEvent()
        data class OpenTransactionDetails(
            val details: TransactionDetails,
            val action: Action,
        ) : StatementEvent()
    }
}
