package processing

import app.error2.ApiException
import app.model.Geofence
import remit.model.Partner
import remit.model.Secret
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

/**
 * Contract of the remittance processing step ([ProcessingScreen], [ProcessingViewModel]): the screen
 * sends the PIN data once, the view model answers with where the flow goes next.
 */
class CustomerInputContract {

    /**
     * Sealed, so a when over events is exhaustive. This event is the only one.
     */
    sealed class Event : UiEvent {
        /** Submits the remittance with the encrypted PIN (sent once when the screen starts). */
        data class AuthorizeFailedEvent(
            val partner: Partner,
            val secret: Secret,
            val remittanceSessionId: String,
            val pinNonce: String,
            val encryptedPin: String,
            val geofence: Geofence,
        ) : Event()
    }

    sealed class State : UiState {
        /**
         * The only state. Every outcome reaches the screen as an effect, not as state.
         */
        object Initial : State()
    }

    sealed class Effect : UiEffect {
        /**
         * Error is outside Navigation, so a when over Navigation alone does not cover it.
         */
        sealed class Navigation : Effect() {
            /** Submitted; [value] is the display time of the remittance. */
            data class Success(val value: String) : Navigation()

            /** A wrong PIN: back to the PIN step with the error. */
            data class Blocked(val value: ApiException) : Navigation()

            /** Refused; [value] is the display time of the failure. */
            data class Failed(val value: String) : Navigation()
        }

        /**
         * An API failure that comes out as none of the navigation outcomes.
         */
        data class Error(val error: ApiException) : Effect()
    }
}
