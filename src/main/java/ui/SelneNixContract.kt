/*
 * Defines the state, the two user events and the one-shot effects for a screen that shows a user,
 * an amount and a title, then either closes or passes everything on to processing. ToProcessing
 * carries the amount as text along with the PIN data and geofence, which State does not hold.
 */
package ui

import app.error2.ApiException
import app.model.Geofence
import app.model.User2
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class SelneNixContract {

    data class State(
        val user: User2 = User2("", "", ""),
        val inputAmount: Double = 0.0,
        val title: String = "",
    ) : UiState

    sealed class Event : UiEvent {
        object CloseClicked : Event()
        object SubmitClicked : Event()
    }

    sealed class Effect : UiEffect {
        sealed class Navigation : Effect() {
            object Dismissed : Navigation()

            data class ToProcessing(
                val requestType: String,
                val requestLabel: String,
                val eventType: String,
                val user: User2,
                val inputAmount: String,
                val pinNonce: String,
                val encryptedPin: String,
                val geofence: Geofence,
            ) : Navigation()
        }

        /**
         * Emitted when the navigation arguments cannot be read.
         */
        data class GenericError(val exception: ApiException) : Effect()
    }
}
