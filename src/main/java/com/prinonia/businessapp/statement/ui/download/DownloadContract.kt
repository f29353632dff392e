/*
 * Holds the download screen's events, state and effects: one NavigateUp event, a state object with
 * no data, and no effects.
 */
package com.prinonia.businessapp.statement.ui.download

import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class DownloadContract {

    sealed class DownloadEvent : UiEvent {
        data object NavigateUp : DownloadEvent()
    }

    object DownloadState : UiState


    sealed class DownloadEffect : UiEffect

}
