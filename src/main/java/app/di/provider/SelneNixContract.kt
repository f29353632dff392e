/*
 * Screen contract for the SelneNix page: two user events, a state holding the loaded page, a load
 * flag and an aggregator, and effects for a generic error or navigation.
 */
package app.di.provider

import app.error2.ApiException
import app.model.Geofence
import app.model2.Aggregator
import app.pages2.SelneNixPage
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState
import app.model.Organization

class SelneNixContract {
    sealed class Event : UiEvent {
        object Close : Event()
        object SelneNix : Event()
    }

    data class State(
        val selneNixPage: SelneNixPage = SelneNixPage("", emptyList(), ""),
        val isPageSettingsLoaded: Boolean = false,
        val aggregator: Aggregator = Aggregator()
    ) : UiState

    sealed class Effect : UiEffect {
        data class GenericError(val exception: ApiException) : Effect()
        sealed class Navigation : Effect() {
            object Closed : Navigation()
            /**
             * Carries the values the view model received as navigation arguments on to the
             * processing screen.
             */
            data class ToProcessing(
                val organization: Organization,
                val pinNonce: String,
                val encryptedPin: String,
                val geofence: Geofence
            ) : Navigation()
        }
    }
}
