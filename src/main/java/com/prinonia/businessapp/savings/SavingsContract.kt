/*
 * Savings screen contract with two back-navigation events, one fixed idle state, and an effect
 * type that has no subtypes.
 */
package com.prinonia.businessapp.savings

import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class SavingsContract {
    sealed class SavingsEvent : UiEvent {
        object NavigateBack : SavingsEvent()

        object BackPress : SavingsEvent()
    }

    object Idle : UiState
    sealed class SavingsEffect : UiEffect
}
