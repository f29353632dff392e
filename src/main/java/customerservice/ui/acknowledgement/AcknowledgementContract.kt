/*
 * Declares the acknowledgement screen's contract: two user events, effects that either navigate
 * away or report an API error, and the state the view model fills once page settings load.
 */
package customerservice.ui.acknowledgement

import app.error2.ApiException
import app.midator.model.ServiceItem
import app.pages.AcknowledgementPage
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class AcknowledgementContract {
    sealed class Event : UiEvent {
        object Agree : Event()
        object Disagree : Event()
    }

    sealed class Effect : UiEffect {
        sealed class Navigation : Effect() {
            object Dismiss : Navigation()
            data class ToCustomerDocuments(val service: ServiceItem) : Navigation()
        }

        data class GenericError(val exception: ApiException) : Effect()
    }

    /**
     * Defaults hold empty strings; isPageSettingsLoaded stays false until the view model copies in
     * fetched values.
     */
    data class State(
        val service: ServiceItem = ServiceItem("", "", ""),
        val isPageSettingsLoaded: Boolean = false,
        val acknowledgementPage: AcknowledgementPage = AcknowledgementPage("", "", "", "")
    ) : UiState
}
