/*
 * Declares the agent status screen's single state, the effect objects the sheet sends to its view
 * model as events, and the navigation actions the view model emits back.
 */
package app.agentstatus

import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

@Suppress("UNUSED")
class AgentStatusContract {
    object InitialState : UiState

    sealed class AgentStatusEffect : UiEvent {
        object DismissEffect : AgentStatusEffect()
        object ConfirmEffect : AgentStatusEffect()
    }

    /**
     * The bottom sheet forwards only NavigateAction subtypes to its navigation callback.
     */
    sealed class AgentStatusAction : UiEffect {
        sealed class NavigateAction : AgentStatusAction() {
            data class ChangeAgentStatus(val actionLink: String = "") : NavigateAction()
            object CloseAction : NavigateAction()
        }
    }
}
