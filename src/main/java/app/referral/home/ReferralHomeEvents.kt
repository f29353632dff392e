/*
 * Defines the referral home screen's contract: ScreenAction values are UiEvents, ScreenEvent
 * values are UiEffects, and InitialState is the UiState. Each of the three actions has a
 * navigation event with a matching name.
 */
package app.referral.home

import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class ReferralHomeEvents {
    sealed class ScreenEvent : UiEffect {
        sealed class NavigationEvent : ScreenEvent() {
            data object NavigateUpEvent : NavigationEvent() {
                /**
                 * toString returns a short name, and each action prints the same text as its
                 * matching event, so log strings alone don't tell them apart.
                 */
                override fun toString(): String = "NavigateUp"
            }
            data object OpenDrawerEvent : NavigationEvent() {
                override fun toString(): String = "OpenDrawer"
            }
            data object ToSuccessEvent : NavigationEvent() {
                override fun toString(): String = "ToSuccess"
            }
        }

    }


    sealed class ScreenAction : UiEvent {
        data object NavigateUpAction : ScreenAction() {
            override fun toString(): String = "NavigateUp"
        }
        data object OpenDrawerAction : ScreenAction() {
            override fun toString(): String = "OpenDrawer"
        }
        data object ToSuccessAction : ScreenAction() {
            override fun toString(): String = "ToSuccess"
        }
    }

    /**
     * Has no properties, so it is one shared marker value.
     */
    object InitialState : UiState

}
