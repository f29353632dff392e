/*
 * Groups the paybill contract types in one object: a navigation marker, the UI states and the
 * paybill events. UiState is sealed, so a when over it covers idle loading, a generic error
 * carrying an ApiException, or SetupFlutter, which bundles settings, session and app info
 * together. PaybillEvent is likewise sealed over Refresh, Dismiss and OfflineMeterEvent, which
 * carries a string-to-string map.
 */
package com.prinonia.businessapp.paybill

import androidx.compose.runtime.internal.StabilityInferred
import app.error2.ApiException
import app.model.AppInfo
import app.model.AppSettings
import app.model.Session
import ui.base.UiEffect
import ui.base.UiEvent

@StabilityInferred(parameters = 1)
object PaybillContract {
    /**
     * Paybill navigation
     *
     */
    @StabilityInferred(parameters = 1)
    object PaybillNavigation : ui.base.UiState

    /**
     * Paybill UI state
     *
     */
     @StabilityInferred(parameters = 1)
     sealed class UiState:UiEffect{
        @StabilityInferred(parameters = 1)
        sealed class Loading : UiState() {

            /**
             * Idle is the only Loading subtype, so Loading has a single state.
             */
            @StabilityInferred(parameters = 1)
            object Idle : Loading()
        }

        @StabilityInferred(parameters = 0)
        data class GenericError(
            val exception: ApiException,
        ) : UiState()

        @StabilityInferred(parameters = 0)
        data class SetupFlutter(
            val appSettings: AppSettings,
            val session: Session,
            val appInfo: AppInfo
        ) : UiState()
    }

    @StabilityInferred(parameters = 1)
    sealed class PaybillEvent : UiEvent {
        @StabilityInferred(parameters = 1)
        object Refresh : PaybillEvent()

        @StabilityInferred(parameters = 0)
        data class OfflineMeterEvent(val eventData: Map<String, String>) : PaybillEvent()

        @StabilityInferred(parameters = 1)
        object Dismiss : PaybillEvent()
    }
}
