/*
 * Defines the UI contract for the SelneNix step: one state, two events and the effects the view
 * model maps them to. SelneNixStarted leads to Processing. SelneNixComplete carries the account,
 * charge, reference, PIN nonce, encrypted PIN and geofence, and ToProcessing takes them in the
 * same order.
 */
package cashmanagement.transfermoney.selnenix

import app.model.Geofence
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState
import com.prinonia.businessapp.cashmanagement.domain.entities.Account
import com.prinonia.businessapp.cashmanagement.domain.entities.Charge

class SelneNixContract {

    sealed class SelneNixEffect : UiEffect {
        object NoEffect : SelneNixEffect()

        sealed class ProcessingEffect : SelneNixEffect() {
            object Processing : ProcessingEffect()

            /**
             * Mirrors SelneNixComplete field for field, so the view model passes the event
             * through unchanged.
             */
            data class ToProcessing(
                val account: Account,
                val charge: Charge,
                val reference: String,
                val pinNonce: String,
                val encryptedPin: String,
                val geofence: Geofence
            ) : ProcessingEffect()
        }
    }

    sealed class SelneNixEvent : UiEvent {
        object SelneNixStarted : SelneNixEvent()

        data class SelneNixComplete(
            val account: Account,
            val charge: Charge,
            val reference: String,
            val pinNonce: String,
            val encryptedPin: String,
            val geofence: Geofence
        ) : SelneNixEvent()
    }

    /**
     * Holds no fields, so the step is driven only by events and effects.
     */
    class SelneNixState : UiState
}
