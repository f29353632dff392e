/*
 * Defines the account registration screen's contract: one fixed screen state, one idle effect, and
 * two back-navigation events.
 */
package com.prinonia.businessapp.accountregistration

import ui.base.UiEffect
import ui.base.UiEvent as BaseUiEvent
import ui.base.UiState

class AccountRegistrationContract {
    object ScreenState : UiState
    object IdleAction : UiEffect

    sealed class UiEvent : BaseUiEvent {
        data object NavigateUp : UiEvent()
        data object BackPress : UiEvent()
    }
}
