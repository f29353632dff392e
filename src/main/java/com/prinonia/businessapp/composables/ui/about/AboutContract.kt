/*
 * Contract for the About screen: three user-action events it can receive, no effects, and one
 * stateless singleton state.
 */
package com.prinonia.businessapp.composables.ui.about

import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class AboutContract {
    sealed class AboutEvent : UiEvent {
        object BackPress : AboutEvent()
        object NavigateBack : AboutEvent()
        object OpenDrawer : AboutEvent()

    }

    sealed class AboutEffect : UiEffect

    object AboutState : UiState
}
