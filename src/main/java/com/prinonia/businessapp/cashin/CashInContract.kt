/*
 * Cash-in screen contract: two UI events, an effect type with no subtypes, and one stateless state
 * object.
 */
package com.prinonia.businessapp.cashin

import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class CashInContract {
    sealed class CashInEvent : UiEvent {
        data object OpenDrawer : CashInEvent()
        data object NavigateUp : CashInEvent()
    }

    sealed class CashInEffect : UiEffect

    object CashInState : UiState
}
