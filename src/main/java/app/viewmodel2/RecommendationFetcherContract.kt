package app.viewmodel2

import app.error2.ApiException
import com.prinonia.businessapp.recommendation.domain.entities.Service
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

/**
 * The recommendation fetcher's contract (loading step after a cash-in), with the names that
 * RecommendationFetcherViewModel and RecommendationFetcherScreen use.
 */
class RecommendationFetcherContract {
    /**
     * isLoading starts true, so the screen opens in the loading state before any fetch.
     */
    data class State(val isLoading: Boolean = true) : UiState

    sealed class Event : UiEvent {
        data class AuthorizeFailedEvent(val msisdn: String) : Event()
    }

    sealed class Effect : UiEffect {
        /**
         * Navigation effects are grouped so the screen can route all of them apart from
         * ErrorOccurred.
         */
        sealed class NavigationRequested : Effect() {
            /**
             * Carries the fetched services on to the next screen.
             */
            data class ServicesLoaded(val services: List<Service>) : NavigationRequested()
        }

        data class ErrorOccurred(val error: ApiException) : Effect()
    }
}
