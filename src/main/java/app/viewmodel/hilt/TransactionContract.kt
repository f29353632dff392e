/*
 * Defines the contract for a transaction screen: Close is its only user action, its state holds
 * TransactionDetails, and its effects either navigate back or carry an ApiException.
 */
package app.viewmodel.hilt

import app.error2.ApiException
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class TransactionContract {
    sealed class Action : UiEvent {
        data object Close : Action()
    }
    /**
     * The default is an empty title and an empty list, so a screen can render before any details
     * arrive.
     */
    data class State(
        val transactionDetails: TransactionDetails = TransactionDetails("", emptyList())
    ) : UiState
    sealed class Effect : UiEffect {
        sealed class Navigation : Effect() {
            data object NavigateBack : Navigation()
        }
    /**
     * This is nested directly under Effect rather than under Navigation.
     */
    data class GenericError(val exception: ApiException) : Effect()
    }
}
