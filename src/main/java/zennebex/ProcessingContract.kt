/*
 * Defines the effects, state and event that ProcessingScreen and its view model exchange:
 * navigation requests for success or PIN input, and an error to show.
 */
package zennebex

import app.error2.ApiException
import app.model.User2
import app.transfer.ZenneBex
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

object ProcessingContract {
    sealed class ProcessingEffect : UiEffect {
        sealed class NavigateRequest : ProcessingEffect() {
            data class ToSuccess(
                val user: User2,
                val zenneBex: ZenneBex
            ) : NavigateRequest()

            /**
             * Navigates to PIN input, carrying the ApiException that caused it.
             */
            data class ToPinInput(val exception: ApiException) : NavigateRequest()
        }

        /**
         * ProcessingScreen forwards only the wrapped exception to onError.
         */
        class ShowError(val exception: ApiException) : ProcessingEffect()
    }

    // Ui State
    object ProcessingDismissed : UiState

    // Ui Event
    class ProcessingLoading : UiEvent
}
