/*
 * Declares the screen's contract: the destinations it emits as effects, the user actions it
 * accepts, and a state holding one flag that defaults to enabled.
 */
package ui.linkaccount.acknowledge

import ui.base.UiEffect
import ui.base.UiEvent
import com.prinonia.businessapp.cashmanagement.domain.entities.Bank

class LinkAccountFlow {
    sealed class Destination : UiEffect {
        sealed class Step : Destination() {
            object Start : Step()
            /**
             * Carries the chosen Bank forward; Proceed supplies it.
             */
            data class ToAccountNumber(val bank: Bank) : Step()
        }
    }

    sealed class Action : UiEvent {
        data class Proceed(val bank: Bank) : Action()
        object Back : Action()
    }

    data class UiState constructor(
        val enableNext: Boolean = true
    ) : ui.base.UiState
}
