package com.prinonia.businessapp.b2b.request

import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

/**
 * State is one object with no fields, so this screen's state cannot change.
 */
class GarteNexContract{
    /**
     * [UiState] for the B2B Request screen.
     */
    object State : UiState

    /**
     * [UiEvent] for the B2B Request screen.
     */
    sealed class Event : UiEvent {
        object NavigateBack : Event()

        object OpenDrawer : Event()

        object BackPress : Event()
    }

    /**
     * [UiEffect] for the B2B Request screen.
     */
    sealed class Effect : UiEffect

}
