/*
 * Declares the home screen's contract: the events the screen can send in, the one-shot effects
 * sent back out, and the state it holds. Effects are either navigation targets or a generic error
 * that carries an ApiException.
 */
package home

import com.prinonia.businessapp.accountregistration.ui.home.DataState
import app.dashboard.DashboardPage
import app.dashboard.HomePage
import app.error2.ApiException
import dashboard.SummaryPageState
import summary.MetadataResult
import summary.ServiceItem
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class HomeContract {
    sealed class HomeEvent : UiEvent {
        data object NavigateUp : HomeEvent()
        data object OpenDrawer : HomeEvent()
        data object InitData : HomeEvent()
        data class SelectService(val selectedItem: ServiceItem) : HomeEvent()
        data object ViewFullReport : HomeEvent()
        data object Retry : HomeEvent()
    }

    sealed class HomeEffect : UiEffect {
        /**
         * Nesting Navigation under HomeEffect lets a handler match every navigation case apart
         * from GenericError.
         */
        sealed class Navigation : HomeEffect() {
            data object OpenDrawer : Navigation()
            data object NavigateUp : Navigation()
            data object ToInformationUpdate : Navigation()
            /**
             * Carries the metadata and the chosen service together, so the destination gets both
             * as arguments.
             */
            data class ToRegistrationType(val metadata: MetadataResult, val service: ServiceItem) :
                Navigation()

            data class ToDashboard(
                val dashboardPage: DashboardPage,
                val summaryPageState: SummaryPageState,
            ) : Navigation()
        }

        data class GenericError(val exception: ApiException) : HomeEffect()
    }

    /**
     * A fresh state reports loading, with dataState INITIAL, until something replaces it.
     */
    data class HomeState(
        val isLoading: Boolean = true,
        val dataState: DataState = DataState.INITIAL,
        val homePage: HomePage = HomePage(),
    ) : UiState

    /**
     * The count and the commission are kept as display strings, and each defaults to empty.
     */
    data class SummaryState(
        val date: String = "",
        val totalSubmissionCount: String = "",
        val totalCommission: String = ""
    )
}
