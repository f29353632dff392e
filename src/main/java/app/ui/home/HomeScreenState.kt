/*
 * Defines the home screen's contract: one-shot effects the screen reacts to, user actions sent in
 * as events, and an immutable state snapshot holding a loading flag, data phase and service list.
 */
package app.ui.home

import app.error2.ApiException
import app.midator.model.ServiceItem
import com.prinonia.businessapp.customerservice.ui.home.DataState
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class HomeScreenState {
    sealed class Effect: UiEffect {
        data class GenericError(val exception: ApiException): Effect()

        sealed class NavigationEffect: Effect() {
            /**
             * Carries the chosen service so the input screen can open for it.
             */
            data class ToCustomerInputScreen(val service: ServiceItem): NavigationEffect()
            object ToServiceList: NavigationEffect()
            object Refresh: NavigationEffect()
            object NavigateUp: NavigationEffect()
        }
    }

    sealed class ScreenAction: UiEvent {
        data class SelectService(val service: ServiceItem): ScreenAction()
        object Reload: ScreenAction()
        object Submit: ScreenAction()
        object Close: ScreenAction()
        object Back: ScreenAction()
    }

    /**
     * The defaults describe the screen before any load: not loading, initial data phase and no
     * services.
     */
    data class State(
        val isLoading: Boolean = false,
        val dataState: DataState = DataState.INITIAL,
        val services: List<ServiceItem> = emptyList()
    ): UiState
}
