/*
 * Defines the cash-in processing screen's contract: one Initialize event carrying the amount,
 * wallet, PIN data, geofence and type; the effects sent back, either a generic error or a
 * navigation; and a single Idle state.
 */
package app.cashin.processing

import app.cashin.CashIn
import app.error2.ApiException
import app.model.Geofence
import com.prinonia.businessapp.cashin.domain.entities.CashInType
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class CashInContract {
    sealed class Effect : UiEffect {
        data class GenericError(val exception: ApiException) : Effect()

        sealed class Navigation : Effect() {
            /**
             * Navigation to PIN input carries the ApiException that caused it.
             */
            data class ToPinInput(val exception: ApiException) : Navigation()
            data class ToSuccess(val cashIn: CashIn) : Navigation()
        }
    }

    sealed class Initialization : UiEvent {
        data class Initialize(
            val amount: Double,
            val customerWallet: String,
            val pinNonce: String,
            val encryptedPin: String,
            val geofence: Geofence,
            val cashInType: CashInType,
        ) : Initialization()
    }

    object Idle : UiState
}
