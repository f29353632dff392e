/*
 * Describes the face-scan screen as data: a State snapshot with loading and dialog flags, the
 * instructions page, the confirmation dialog and the selected service, plus the user and load
 * Events that screen can raise and the Effects it can emit, namely an API error or a navigation
 * step. All three extend the shared UiState, UiEvent and UiEffect base types.
 */
package app.facescan

import app.error2.ApiException
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState
import app.midator.model.ServiceItem
import app.midator.model.Tutorial
import app.pages.ConfirmationDialogPage
import app.pages.FaceScanningInstructionsPage

class FaceScanContract {

    /**
     * Every field has a default, so State() yields a complete value with blank text, an empty
     * instruction list, tutorial flags off and an empty ServiceItem.
     */
    data class State(

        val isLoading: Boolean = false,
        val isPageSettingsLoaded: Boolean = false,
        val showConfirmationDialog: Boolean = false,

        val faceScanningInstructionsPage: FaceScanningInstructionsPage =
            FaceScanningInstructionsPage(
                title = "",
                tutorial = Tutorial(
                    showToggle = false,
                    showTutorial = false,
                    toggleLabel = "",
                ),
                instructions = emptyList(),
                proceedBtnText = ""
            ),

        val confirmationDialogPage: ConfirmationDialogPage =
            ConfirmationDialogPage(
                message = "",
                positiveBtnLabel = "",
                negativeBtnLabel = "",
            ),

        val service : ServiceItem = ServiceItem("","","")

        ) : UiState

    sealed class Event : UiEvent {

        object ConfirmTapped : Event()
        object RetryTapped : Event()
        object BackTapped : Event()
        object ContinueTapped: Event()
        object LoadFailed: Event()
        object DismissTapped: Event()

    }

    sealed class Effect: UiEffect {

        /**
         * Wraps the ApiException itself, so the receiver decides how to present the failure.
         */
        data class GenericError(val exception: ApiException) : Effect()

        sealed class NavigationEffect : Effect() {

            object Dismiss : NavigationEffect()
            object Continue : NavigationEffect()
            /**
             * Bundles the service, the showTutorial choice and the customerMsisdn as the arguments
             * needed to move to the scanning screen.
             */
            data class ToFaceScanningScreen(
                val service: ServiceItem,
                val showTutorial : Boolean,
                val customerMsisdn : String,
            ) : NavigationEffect()

        }

    }

}
