/*
 * Defines the state that the submission success screen renders, the button events it sends up, and
 * the one-off effects the view model emits back: either a generic error or one of two navigation
 * targets.
 */
package customerservice.success

import app.midator.model.ServiceItem
import app.error2.ApiException
import app.model2.Aggregator
import app.pages.SubmissionSuccessPage
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

object SubmissionSuccessContract {
    /**
     * Every field has an empty placeholder default, so the screen can render before the page
     * settings arrive. isPageSettingsLoaded stays false until the view model copies in real data.
     */
    data class ViewState(
        val isPageSettingsLoaded: Boolean = false,
        val service: ServiceItem = ServiceItem("", "", ""),
        val submissionSuccessPage: SubmissionSuccessPage = SubmissionSuccessPage("", emptyList(), "", "", ""),
        val aggregator: Aggregator = Aggregator(),
    ) : UiState

    sealed class ViewEvent : UiEvent {
        object BackToHomeClick : ViewEvent()
        object ToDashboardClick : ViewEvent()
    }

    sealed class ViewEffect : UiEffect {
        data class GenericError(val exception: ApiException) : ViewEffect()

        sealed class Navigation : ViewEffect() {
            object NavigateToDashboard : Navigation()
            object NavigateBackToHome : Navigation()
        }
    }
}
