/*
 * Defines the QR code screen's contract: the actions it accepts, its state (loading, download
 * enabled, name, number, image URL) and one-shot effects for going back or reporting an API
 * failure.
 */
package app.qrcode

import app.error2.ApiException
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class QrCodeContract {

    sealed class Action : UiEvent {
        object Dismiss : Action()
        object Retry : Action()
        data class DownloadQr(val imageUrl: String, val message: String) : Action()
    }

    /**
     * With the defaults the screen is not loading, download is off and every text field is empty.
     */
    data class State(
        val isLoading: Boolean = false,
        val downloadEnabled: Boolean = false,
        val name: String = "",
        val number: String = "",
        val imageUrl: String = ""
    ) : UiState

    sealed class Effect : UiEffect {
        /**
         * Where the screen is to go next; NavigateBack is its only case.
         */
        sealed class NavigationEffect : Effect() {
            object NavigateBack : NavigationEffect()
        }

        /**
         * Carries the ApiException itself, so the screen can inspect the failure.
         */
        data class GenericFailure(val errorValue: ApiException) : Effect()
    }
}
