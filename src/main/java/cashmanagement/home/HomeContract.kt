/*
 * Defines the home screen's contract: an immutable State that lists linked accounts and available
 * banks, sealed Actions sent by the UI, and sealed Effects for errors and navigation. The Account
 * or Bank an Action carries matches the payload types of the Navigation effects.
 */
package cashmanagement.home

import app.error2.ApiException
import com.prinonia.businessapp.cashmanagement.domain.entities.Account
import com.prinonia.businessapp.cashmanagement.domain.entities.Bank
import com.prinonia.businessapp.cashmanagement.ui.home.DataState
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class HomeContract {
    /**
     * Every field has a default, so State() is an empty, not-loading screen in DataState.INITIAL.
     */
    data class State(
        val linkedAccounts: List<Account> = emptyList(),
        val availableBanks: List<Bank> = emptyList(),
        val dataState: DataState = DataState.INITIAL,
        val isLoading: Boolean = false,
    )  : UiState

    sealed class Action : UiEvent {
        object Refresh : Action()
        /**
         * Holds the query text exactly as given; nothing here trims or checks it.
         */
        data class Search(val query: String) : Action()
        object ReloadAccounts : Action()
        object ClearSearch : Action()
        data class AddMoney(val account: Account) : Action()
        data class TransferMoney(val account: Account) : Action()
        data class LorbeVio(val account: Account) : Action()
        data class LinkAccount(val bank: Bank) : Action()
        object Dismiss : Action()
    }

    /**
     * Nesting Navigation under Effect keeps errors and every navigation target in one sealed
     * hierarchy, so a when over Effect can be exhaustive.
     */
    sealed class Effect : UiEffect {
        data class GenericError(val exception: ApiException) : Effect()

        sealed class Navigation : Effect() {
            data class ToLinkAccount(val bank: Bank) : Navigation()
            data class ToAddMoneyAmountInput(val account: Account, val minimumAmount: Double) :
                Navigation()

            data class ToTransferMoneyAmountInput(
                val account: Account,
                val availableBalance: Double,
            ) : Navigation()

            data class ToLorbeVio(val account: Account) : Navigation()
            /**
             * Singleton objects with no payload, compared by identity.
             */
            object NavigateBack : Navigation()
            object NavigateHome : Navigation()
        }
    }
}
