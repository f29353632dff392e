/*
 * Declares the contract for a recommendation screen: a state holding only a loading flag, two user
 * events, and effects that carry an API error or a navigation request.
 */
package services

import app.error2.ApiException
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class RecommendContract {
    data class State(val isLoading: Boolean = false) : UiState
    sealed class RecommendEvent : UiEvent {
        data class RecommendService(
            val customerMsisdn: String,
            val serviceId: String
        ) : RecommendEvent()

        data object BackToHome: RecommendEvent()
    }

    sealed class RecommendResult : UiEffect {
        data class GenericError(
            val exception: ApiException
        ) : RecommendResult()

        /**
         * Navigation targets share a sealed parent, so a handler can match them as one branch
         * apart from GenericError.
         */
        sealed class NavigationTarget : RecommendResult() {
            data object ToHome : NavigationTarget()
            data object ToSuccess : NavigationTarget()
        }
    }
}
