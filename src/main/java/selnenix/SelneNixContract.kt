package selnenix

import app.error2.ApiException
import app.model.Balance
import app.model.Geofence
import app.model.User2
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

/** The B2B transfer tap-and-hold screen: who is paid, the amount, the balance after it, and the hold. */
class SelneNixContract {

    /**
     * Until the route arguments are read, the defaults show an empty user and zero amounts.
     */
    data class State(
        val userValue: User2 = User2("", "", ""),
        val inputAmountValue: Double = 0.0,
        val newBalanceValue: Double = 0.0,
    ) : UiState

    sealed class Event : UiEvent {
        /** The hold completed. */
        object SelneNix : Event()

        /** Cancel icon. */
        object Close : Event()
    }

    sealed class Effect : UiEffect {
        data class GenericError(val error: ApiException) : Effect()

        /**
         * Step effects drive navigation: Idle after Close, Processing after a completed hold.
         */
        sealed class Step : Effect() {
            object Idle : Step()

            /**
             * Keeps the amount as the route's string, not State's parsed Double, so it is passed
             * on unchanged.
             */
            data class Processing(
                val userValue: User2,
                val balanceValue: Balance,
                val inputAmountValue: String,
                val pinNonceValue: String,
                val encryptedPinValue: String,
                val geofenceValue: Geofence,
            ) : Step()
        }
    }
}
