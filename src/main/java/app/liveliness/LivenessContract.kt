/*
 * Holds the state, inputs and results of a liveliness check screen, built on the UiState, UiEvent
 * and UiEffect base types. State describes what the screen shows, Event lists its inputs and
 * Outcome its results.
 */
package app.liveliness

import app.error2.ApiException
import app.midator.model.BEyeSession
import app.midator.model.ServiceItem
import app.pages.ConfirmationDialogPage
import app.pages.LivelinessCheckPage
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class LivelinessCheckContract {

    /**
     * Every field has a default, so State() gives a screen with no loading, tutorial or dialog and
     * with empty strings and pages. All fields are val, so a change needs a new instance.
     */
    data class State(
        val isLoading: Boolean = false,
        val showToolbarShadow: Boolean = false,
        val language: String = "",
        val customerMsisdn: String = "",
        val showTutorial: Boolean = false,
        val service: ServiceItem = ServiceItem("", "", ""),
        val bEyeSession: BEyeSession = BEyeSession(emptyList(), accessToken = "", baseUrl = "", 0),
        val showConfirmationDialog: Boolean = false,
        val deviceId: String = "",
        val appId: String = "",
        val livelinessCheckPage: LivelinessCheckPage = LivelinessCheckPage(),
        val confirmationDialogPage: ConfirmationDialogPage = ConfirmationDialogPage("", "", ""),
    ) : UiState

    sealed class Event : UiEvent {
        object Start : Event()
        object Stop : Event()
        /**
         * This is the only event with data: the map may be null and its values may be null, so a
         * handler must check both.
         */
        data class EventStream(val type: String, val data: Map<String, Any?>?) : Event()
        object Retry : Event()
        object Cancel : Event()
        object Back : Event()
        object Next : Event()
        object Skip : Event()
        object Confirm : Event()
        object Dismiss : Event()
        object Close : Event()
        object Reset : Event()
    }

    sealed class Outcome : UiEffect {

        /**
         * Verdict has three cases: Initial, and fail and success, which each carry a ServiceItem.
         */
        sealed class Verdict : Outcome() {

            object Initial : Verdict()

            data class ToFail(
                val service: ServiceItem
            ) : Verdict()

            data class ToSuccess(
                val service: ServiceItem
            ) : Verdict()
        }

        /**
         * Errors sit beside Verdict rather than inside it, each wrapping an ApiException.
         */
        data class GenericError(
            val exception: ApiException
        ) : Outcome()
    }
}
