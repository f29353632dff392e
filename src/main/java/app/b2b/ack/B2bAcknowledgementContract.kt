/*
 * Defines the events carrying the transaction id, the single fixed state and the navigation effect
 * passed between the acknowledgement screen and its view model.
 */
package app.b2b.ack

import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class B2bAcknowledgementContract {
    sealed class AcknowledgementEvent : UiEvent {
        data class ClickNo(val trxId: String) : AcknowledgementEvent()
        data class ClickYes(val trxId: String) : AcknowledgementEvent()
    }

    object AcknowledgementState : UiState

    sealed class AcknowledgementEffect : UiEffect {
        sealed class NavigationEffect : AcknowledgementEffect() {
            /**
             * Emitted after either answer and carries no data.
             */
            object NoEffect : NavigationEffect()
        }
    }
}
