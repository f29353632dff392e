package app.qrcode

import app.error2.ApiException
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class QrDownloadModels {

    sealed class Action : UiEvent {
        object Dismiss : Action()
        object Retry : Action()
        data class DownloadQr(val imageUrl: String, val message: String) : Action()
    }

    /**
     * Defaults: not loading, download off, empty text and URL.
     */
    data class State(
        val isLoading: Boolean = false,
        val downloadEnabled: Boolean = false,
        val name: String = "",
        val number: String = "",
        val imageUrl: String = ""
    ) : UiState

    sealed class Failure : UiEffect {
        /**
         * Nested sealed branch lets a when handle every empty case together; Nothing is its only
         * case.
         */
        sealed class Empty : Failure() {
            object Nothing : Empty()
        }

        data class GenericError(val exception: ApiException) : Failure()
    }
}
