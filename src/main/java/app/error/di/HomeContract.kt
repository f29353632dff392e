/*
 * Groups a home screen's contract into three nested types: the screen renders HomeState, reports
 * user actions as UiEvent objects, and receives one-shot Effect values for navigation or errors.
 */
package app.error.di

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.error2.ApiException
import app.finance.Metadata
import app.home3.DashboardPage
import app.home3.HomePage
import com.prinonia.businessapp.savings.ui.home.DataState
import ui.base.UiEffect
import ui.base.UiState

class HomeContract {

    /**
     * A default instance has isLoading true and dataState INITIAL, so it reads as loading before
     * data arrives; copy() keeps the same two MutableState holders rather than creating new ones.
     */
    data class HomeState(
        val dataState: DataState = DataState.INITIAL,
        val isLoading: Boolean = true,
        val hideInstructionPage: MutableState<Boolean> = mutableStateOf(false),
        val toggleVisibility: MutableState<Boolean> = mutableStateOf(false),
        val homePage: HomePage = HomePage(),
        val createButtonText: String = ""
    ): UiState

    sealed class UiEvent: ui.base.UiEvent {
        object Refresh : UiEvent()
        object Open : UiEvent()
        object Confirm : UiEvent()
        object Select : UiEvent()
        object Load: UiEvent()
        object Dismiss : UiEvent()
        /**
         * The event carries a whole HomePage.Faq, while the matching Navigation.ToFaq effect
         * carries only a url string.
         */
        data class ToFaq(val faq: HomePage.Faq) : UiEvent()
        object Retry: UiEvent()
        object Submit : UiEvent()
        object Clear : UiEvent()
    }

    sealed class Effect: UiEffect {
        sealed class Navigation: Effect() {
            object Home: Navigation()
            data class ToDashboard(val dashboardPage: DashboardPage): Navigation()
            data class ToInstruction(val metadata: Metadata): Navigation()
            data class ToCustomerInput(val metadata: Metadata): Navigation()
            object Close: Navigation()
            data class ToFaq(val url: String): Navigation()
        }

        /**
         * GenericError extends Effect directly, not Navigation, so a branch that matches only
         * Navigation never receives it.
         */
        data class GenericError(val exception: ApiException) : Effect()

    }

}
