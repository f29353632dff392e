/*
 * Defines the messages for the money-transfer processing step: an Initialize command carrying
 * every transfer input, Idle as the only state declared here, and effects that report either a
 * result to navigate on or an error. The screen sends Initialize and then reacts only to these
 * effects.
 */
package transfermoney.processing

import com.prinonia.businessapp.cashmanagement.domain.entities.Account as Account2
import com.prinonia.businessapp.cashmanagement.domain.entities.Charge
import app.error2.ApiException
import app.model.Geofence
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class ProcessingContract {

    sealed class Command : UiEvent {
        data class Initialize(
            val account: Account2,
            val reference: String,
            val charge: Charge,
            val pinNonce: String,
            val encryptedPin: String,
            val geofence: Geofence,
        ) : Command()
    }

    object Idle : UiState

    sealed class Effect : UiEffect {

        /**
         * Outcome groups the three effects the screen passes to navigation, while ErrorOccurred
         * sits outside it and goes to the error callback instead.
         */
        sealed class Outcome : Effect() {

            data class ToSuccess(
                val account: Account2,
                val charge: Charge,
                val time: String,
            ) : Outcome()

            data class ToFail(
                val account: Account2,
                val charge: Charge,
                val time: String,
            ) : Outcome()

            data class ToPinInput(
                val exception: ApiException
            ) : Outcome()
        }

        class ErrorOccurred(val exception: ApiException) : Effect()
    }
}
