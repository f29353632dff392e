package app.inbox.promotion

import app.error2.ApiException
import eq.Promotion
import com.prinonia.businessapp.inbox.ui.promotion.DataState
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

/**
 * Contract for handling Promotional Notification-related UI interactions and state management.
 */
class PromotionalNotificationContract {
    /**
     * Represents the UI state of the Promotional Notification screen.
     *
     * @property isLoading Indicates whether data is actively being loaded.
     * @property isRefreshing Indicates whether a pull-to-refresh action is in progress.
     * @property dataState The current state of promotion data.
     * @property promotionalNotifications List of promotional notifications to be displayed.
     */
    data class State(
        val isLoading: Boolean = false,
        val isRefreshing: Boolean = false,
        val dataState: DataState = DataState.INITIAL,
        val promotionalNotifications: List<Promotion> = emptyList()
    ) : UiState

    /**
     * Represents all one-time UI side effects.
     */
    sealed class Effect : UiEffect {
        /**
         * Sent once as an effect rather than kept in State, so the error is not shown again when
         * the state is re-emitted.
         */
        data class GenericError(val exception: ApiException) : Effect()
        /**
         * Navigation is its own sealed subtype so collectors can handle every navigation effect in
         * one branch, apart from errors.
         */
        sealed class Navigation : Effect() {
            /**
             * Carries the full Promotion item rather than an identifier.
             */
            data class ToPromotionDetails(val promotion: Promotion) : Navigation()
        }
    }

    /**
     * Represents all user or system-triggered events (intents).
     */
    sealed class Intent2 : UiEvent {

        /**
         * Triggered when the UI first initializes.
         */
        data class Init(val isFromPromotionalNotification: Boolean) : Intent2()

        /**
         * Requests loading of the data.
         */
        data object LoadData : Intent2()

        /**
         * Triggered when the user pulls down to refresh data.
         */
        data object PullToRefresh : Intent2()

        /**
         * Retry the data request.
         */
        data object Retry : Intent2()

        /**
         * Triggered when the user taps a promotional notification item.
         */
        data class NavigateToPromotionDetails(val promotion: Promotion) : Intent2()
    }
}
