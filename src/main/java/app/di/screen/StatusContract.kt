/*
 * Declares the status screen's contract: a state holding only a loading flag, an event type with
 * no cases, and one-shot effects that either navigate or report an API error.
 */
package app.di.screen

import app.jalnenor.model.TransactionRecord
import app.error2.ApiException
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

object StatusContract {

    sealed class Event : UiEvent

    data class State(
        val isLoading: Boolean = true
    ) : UiState

    sealed class Effect : UiEffect {
        sealed class Navigation : Effect() {
            object Dismiss : Navigation()
            data class ToHome(val transactionInfo: TransactionRecord) : Navigation()
        }

        data class GenericError(val exception: ApiException) : Effect()
    }
}
