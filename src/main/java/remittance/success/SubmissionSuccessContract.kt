package remittance.success

import app.checkout2.SubmissionSuccessPage
import app.error2.ApiException
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

/** Events of the remittance success screen ([SubmissionSuccessScreen]): its one button. */
sealed class DetailRequestEvent : UiEvent {
    /** "Back to home": leaves the remittance flow. */
    object OpenDrawer : DetailRequestEvent()
}

/** The success screen's state: the page settings once loaded. */
data class SubmissionSuccessState(
    val isLoaded: Boolean = false,
    val page: SubmissionSuccessPage = SubmissionSuccessPage("", "", "", "", "", ""),
) : UiState

/**
 * One-off effects: leaving the screen, or an error for it to show.
 */
sealed class ScreenEffect : UiEffect {
    sealed class Navigation : ScreenEffect() {
        /** Back to home: the activity finishes. */
        object Next : Navigation()
    }

    /**
     * Carries the error as it was raised, for the screen to show.
     */
    data class Error(val exception: ApiException) : ScreenEffect()
}
