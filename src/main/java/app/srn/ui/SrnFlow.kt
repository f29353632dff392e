/*
 * Declares the contract of one screen flow: an immutable State of loading flags, page settings,
 * service and aggregator; KeypadAction events from the user; and NavEffect one-off results for
 * navigation or an API error. State is updated by copying, not mutating.
 */
package app.srn.ui

import app.common.RetainedAnnotation
import app.midator.model.ServiceItem
import app.error2.ApiException
import app.model2.Aggregator
import app.pages.SrnInputPage
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

@RetainedAnnotation
class SrnFlow {
    // ******************* STATE
    data class State(
        val isLoading: Boolean = false,
        val isPageSettingsLoaded: Boolean = false,
        val showSampleDialog: Boolean = false,
        val srnInputPage: SrnInputPage = SrnInputPage.createPlaceholder(),
        val service: ServiceItem = ServiceItem("", "", ""),
        val aggregator: Aggregator = Aggregator(),
    ) : UiState

    // ******************* USER // INPUT
    sealed class KeypadAction : UiEvent {
        object Clear : KeypadAction()
        object Delete : KeypadAction()
        /**
         * Holds a String, so one event may carry several digits; nothing here checks its length or
         * content.
         */
        data class InputDigit(val inputDigits: String) : KeypadAction()
        object Confirm : KeypadAction()

        object Cancel : KeypadAction()
        object Retry : KeypadAction()
        object Submit : KeypadAction()
    }

    // ******************* SERVICE EFFECTS
    sealed class NavEffect : UiEffect {
        /**
         * Being sealed, an exhaustive when over Navigation must handle all four destinations.
         */
        sealed class Navigation : NavEffect() {
            object ToHomeScreen : Navigation()

            object ToWarningScreen : Navigation()

            data class ToAcknowledgementScreen(val service: ServiceItem) : Navigation()

            data class ToFaceScanningInstructionsScreen(
                val service: ServiceItem,
                val customerMsisdn: String,
            ) :
                Navigation()
        }

        /**
         * Sits outside Navigation, so handlers matching only Navigation never see errors.
         */
        data class GenericError(val exception: ApiException) : NavEffect()
    }
}
