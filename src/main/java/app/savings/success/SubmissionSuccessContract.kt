/*
 * Declares the single event, single navigation effect and stateless UI state that the submission
 * success view model and its screen exchange.
 */
package app.savings.success

class SubmissionSuccessContract {
    sealed class UiEffect : ui.base.UiEffect {
        sealed class NavigationEffect : UiEffect() {
            object HomeNavigation : NavigationEffect()
        }
    }

    sealed class UiEvent : ui.base.UiEvent {
        object ConfirmClick : UiEvent()
    }

    object UiState : ui.base.UiState
}
