/*
 * Defines the effects, state and event shared by the processing screen and its view model: three
 * navigation outcomes, an error effect, and a single-object state and event that carry no data.
 */
package mr

import app.error2.ApiException
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState
import app.model.Organization

class ProcessingContract {
    sealed class ProcessingEffect : UiEffect {
        sealed class NavigateEffect : ProcessingEffect() {
            data class ToSuccess(
                val organization: Organization
            ) : NavigateEffect()

            data class ToFail(
                val organization: Organization
            ) : NavigateEffect()

            data class ToPinInput(
                val exception: ApiException
            ) : NavigateEffect()
        }

        class ErrorEffect(val exception: ApiException) : ProcessingEffect()
    }

    object ProcessingUiState : UiState

    object ProcessingEvent : UiEvent
}
