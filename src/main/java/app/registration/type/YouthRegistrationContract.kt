/*
 * Defines the screen contract for youth registration. Actions come in from the view, and state
 * holds only a loading flag. Effects are one-off outputs that either carry a RegistrationError or
 * ask for navigation, which includes starting KYC with a Pigeon registration request.
 */
package app.registration.type

import app.error2.RegistrationError
import com.prinonia.businessapp.flutter.youthregistration.PigeonYouthRegistrationApi
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class YouthRegistrationContract {

    data class State(val isLoading: Boolean = false) : UiState

    sealed class Action : UiEvent {
        data object InitData : Action()
        data object OpenDrawer : Action()
        data object NavigateUp : Action()
        /**
         * Carries the chosen service and ID type as plain strings, with no checks made here.
         */
        data class SelectId(
            val service: String,
            val idType: String
        ) : Action()
    }

    sealed class Effect : UiEffect {
        data class GenericError(val exception: RegistrationError) : Effect()

        sealed class Navigation : Effect() {
            data object OpenDrawer : Navigation()
            data object NavigateUp : Navigation()
            data class LaunchKyc(val sdkProperties: PigeonYouthRegistrationApi.RegistrationRequest) : Navigation()
        }
    }
}
