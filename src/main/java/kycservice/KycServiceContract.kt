/*
 * Defines the screen's contract: a State holding only a loading flag, Action events the screen
 * sends to its view model, and NavigationEvent effects sent back. The screen sends InitData and
 * forwards each Destination effect to its caller.
 */
package kycservice

import com.prinonia.businessapp.flutter.youthregistration.PigeonYouthRegistrationApi
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

object KycServiceContract {
    /**
     * isLoading starts false, so no loading dialog shows until it is set true.
     */
    data class State(val isLoading: Boolean = false) : UiState

    sealed class Action : UiEvent {
        data object NavigateUp : Action()
        data object BackToHome : Action()
        data class InitData(
            val sdkProperties: PigeonYouthRegistrationApi.RegistrationRequest,
        ) : Action()

        data object StartSdkLoading : Action()
        data object StopSdkLoading : Action()
    }

    sealed class NavigationEvent : UiEffect {
        sealed class Destination : NavigationEvent() {
            data object NavigateUp : Destination()
            data object ToHome : Destination()
        }
    }
}
