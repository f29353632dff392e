/*
 * Declares the event, one-off effect and state types for transaction details, grouped in a class
 * without behavior.
 */
package app.statement.details

import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState
import app.error2.ApiException

internal class TransactionDetailsContract {
    sealed class Event : UiEvent {
        data object ShareSummary : Event()

        data object Close : Event()

        data class OpenReport(val report: Action.Report) : Event()
    }

    sealed class Effect : UiEffect {
        data object ShareCapturedContent : Effect()

        /**
         * Navigation subclasses remain Effects, so they can be matched apart from other effects.
         */
        sealed class Navigation : Effect() {

            data object NavigateBack : Navigation()

            data class ToReport(val report: Action.Report) : Navigation()
        }

        data class GenericError(val exception: ApiException) : Effect()
    }

    /**
     * Every field has an empty default, so a State can be built without arguments.
     */
    data class State(
        val action: Action = Action(null, Action.Share("", "", "", "", emptyList())),
        val transactionDetails: TransactionDetails = TransactionDetails("", emptyList())
    ) : UiState
}
