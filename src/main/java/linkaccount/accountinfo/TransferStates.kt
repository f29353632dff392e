/*
 * Defines the state, one-off effects and user events for a transfer form holding a title and
 * reference. State carries the form fields plus flags for the next action and loading, effects
 * report API errors or request navigation, and events carry field edits, focus changes, continue,
 * cancel and the OTP request.
 */
package linkaccount.accountinfo

import app.error2.ApiException
import com.prinonia.businessapp.cashmanagement.domain.entities.Bank
import com.prinonia.businessapp.cashmanagement.domain.entities.WebSession
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class TransferStates {

    /**
     * Defaults describe an empty form with Next disabled and no loading.
     */
    data class State(
        val title: String = "",
        val reference: String = "",
        val enableNext: Boolean = false,
        val isLoading: Boolean = false,
    ) : UiState


    sealed class TransferEffect : UiEffect {
        data class GenericError(val exception: ApiException) : TransferEffect()

        sealed class NavigationEffect : TransferEffect(){
            object BackEffect : NavigationEffect()
            object CloseEffect : NavigationEffect()
            /**
             * Carries what the OTP screen needs, including the WebSession, which InputOtp does not
             * hold.
             */
            data class ToOtpInput(
                val bank: Bank,
                val number: String,
                val title: String,
                val webSession: WebSession
            ) : NavigationEffect()

        }
    }

    sealed class TransferEvent : UiEvent {
        data class ChangeTitle(val title: String) : TransferEvent()
        data class ChangeReference(val reference: String) : TransferEvent()
        data class FocusOnAccountTitle(val bankName: String) : TransferEvent()
        data class FocusOnReference(val bankName: String) : TransferEvent()
        object  ContinueEvent : TransferEvent()
        data class InputOtp(
            val bank: Bank,
            val number: String,
            val title: String,
            val reference: String
        ) : TransferEvent()

        object CancelEvent : TransferEvent()
    }
}
