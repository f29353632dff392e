/*
 * Defines the details screen's contract: two user events, one fixed state object and two
 * navigation effects. The terms-and-conditions event and its effect both carry the terms URL.
 */
package campaign.details

import ui.base.UiEffect
import ui.base.UiState

class DetailsContract {
    sealed class UiEvent : ui.base.UiEvent {
        data class OpenTermsAndConditions(val tncUrl:String):  UiEvent()
        data object Cancel:  UiEvent()
    }

    /**
     * This object has no fields, so the screen has a single state that never changes. Its toString
     * returns a fixed label.
     */
    data object DetailsState : UiState {
        override fun toString(): String {
            return "State"
        }
    }

    sealed class NavigationEffect : UiEffect {


        sealed class RouteNavigation : NavigationEffect() {
            data object NavigateBack : RouteNavigation() {
                override fun toString(): String {
                    return "NavigateBack"
                }
            }

            data class ToTermsAndConditions(val tncUrl: String) : RouteNavigation()
        }
    }
}
