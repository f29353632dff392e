package app.shared.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.Destination
import app.model.EventRequest
import drawer.NavDrawerAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The activity-scoped route bus of [ui.base.BaseActivity]: screens, dialogs and the side drawer
 * emit routes here, and the activity collects [routeFlow] and navigates.
 */
class BaseViewModel : ViewModel() {

    /**
     * There is no replay or buffer. A route emitted while the activity is not collecting is
     * dropped, and each emit waits for the collector.
     */
    private val routes = MutableSharedFlow<EventRequest>()

    fun routeFlow(): Flow<EventRequest> = routes.asSharedFlow()

    fun emit(route: EventRequest) {
        // Launched so that callers need not suspend.
        viewModelScope.launch { routes.emit(route) }
    }

    /** A drawer action becomes the route of the same name; closing the drawer routes nowhere. */
    fun emit(action: NavDrawerAction) {
        // Used as an expression with no else, so every new drawer action must be given a route
        // here.
        val route = when (action) {
            NavDrawerAction.NavigateToHome -> Destination.Home
            NavDrawerAction.NavigateToSar -> Destination.SAR
            NavDrawerAction.NavigateToReferral -> Destination.Referral
            NavDrawerAction.NavigateToAppInfo -> Destination.AppInfo
            NavDrawerAction.ToggleLanguage -> Destination.ToggleLanguage
            NavDrawerAction.ToggleAgentStatus -> Destination.AgentStatus
            NavDrawerAction.CallHelpline -> Destination.CallHelpline
            NavDrawerAction.LiveChat -> Destination.LiveChat
            NavDrawerAction.Logout -> Destination.Logout
            NavDrawerAction.CloseDrawer -> null
        }
        route?.let { emit(it) }
    }
}
