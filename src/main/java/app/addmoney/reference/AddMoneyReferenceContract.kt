/*
 * Defines the add-money reference screen's contract: a State for the view, the Events that the
 * view model's handleEvent consumes, and the one-off Effects it emits in reply.
 */
package app.addmoney.reference

import app.error2.ApiException
import com.prinonia.businessapp.cashmanagement.domain.entities.Account as Account2
import com.prinonia.businessapp.cashmanagement.domain.entities.Charge
import com.prinonia.businessapp.cashmanagement.domain.entities.WebSession
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

object AddMoneyReferenceContract {

    /**
     * The view model turns isLoading on while the initialize call runs; the reference text is held
     * in the view model, not here.
     */
    data class State(val enableNext: Boolean = false, val isLoading: Boolean = false) : UiState

    sealed class Event : UiEvent {
        object BackPressed : Event()
        object Dismiss : Event()
        data class UpdateReference(val reference: String) : Event()
        data class Next(val account: Account2, val charge: Charge) : Event()
        data class FocusOnReference(val account: Account2) : Event()
    }

    sealed class Effect : UiEffect {
        sealed class Navigation : Effect() {
            object BackToPrevious : Navigation()
            object ShowHome : Navigation()
            /**
             * Carries the account and charge from Next plus the WebSession returned by the
             * initialize call.
             */
            data class ToOtp(
                val account: Account2,
                val charge: Charge,
                val webSession: WebSession
            ) : Navigation()
        }

        data class GenericError(val exception: ApiException) : Effect()
    }
}
