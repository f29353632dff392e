package customerinput

import app.error2.ApiException
import app.model.Organization
import app.pages2.CustomerInputPage
import app.widget2.InputBoxWidget
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

/**
 * The microfinance customer-input screen: the page of input widgets, the typed values' validity
 * (proceed enabled), the sample image viewer and the proceed loader.
 */
class CustomerInputContract {

    /**
     * The default page has no widgets and empty labels; that is what the screen has until a page
     * is set.
     */
    data class State(
        val page: CustomerInputPage = CustomerInputPage(
            label = "",
            widgets = emptyList(),
            disclaimerText = "",
            proceedBtnText = ""
        ),
        val screenLoaded: Boolean = false,
        val guidelineEnabled: Boolean = false,
        val proceedLoading: Boolean = false,
        val showSample: Boolean = false,
        val sampleUrl: String = ""
    ) : UiState

    sealed class Event : UiEvent {
        /** Toolbar back. */
        object RetryFromStartEvent : Event()

        /** Toolbar close: opens the drawer. */
        object OtpLoadingFailedEvent : Event()

        /** Proceed. */
        object OtpRetryEvent : Event()

        /** A value typed into one of the page's input widgets. */
        data class ScreenLoadedEvent(val widget: InputBoxWidget, val value: String) : Event()

        /**
         * Carries the URL that sampleUrl holds.
         */
        data class ShowSampleEvent(val sampleUrl: String) : Event()

        /** Closes the sample image viewer. */
        object AuthorizeFailedEvent : Event()

        /** Terms and conditions link. */
        object OtpSubmitEvent : Event()
    }

    /**
     * The screen shows errors from the ApiException it receives. Navigation effects are grouped so
     * they can be routed together.
     */
    sealed class Effect : UiEffect {
        data class ShowError(val error: ApiException) : Effect()

        sealed class Navigation : Effect() {
            object BackNavigationEffect : Navigation()
            object OpenDrawerEffect : Navigation()
            /**
             * Carries the organization to continue with.
             */
            data class ProceedToOrganization(val organization: Organization) : Navigation()
            /**
             * Carries the address of the terms to open.
             */
            data class OpenTnc(val url: String) : Navigation()
        }
    }
}
