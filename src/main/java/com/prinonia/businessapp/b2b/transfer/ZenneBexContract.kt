/*
 * Declares the transfer screen's contract: a single state object with no data, two UI events, and
 * an effect type with no cases.
 */
package com.prinonia.businessapp.b2b.transfer

import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class ZenneBexContract {
    object TransferState : UiState

    sealed class TransferEvent : UiEvent {
        object OpenDrawer : TransferEvent()
        object BackPressed : TransferEvent()

    }

    sealed class TransferEffect : UiEffect
}
