/*
 * Defines the microfinance screen contract: one fixed state object, an effect type with no
 * subclasses, and a single NavigateBack event.
 */
package com.prinonia.businessapp.microfinance

import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class MicrofinanceContract {

    object MicrofinanceState : UiState

    sealed class MicrofinanceEffect : UiEffect

    sealed class MicrofinanceEvent : UiEvent {
        object NavigateBack: MicrofinanceEvent()
    }
}
