/*
 * Closed set of events in which four are data-free objects and only Navigate carries a payload, an
 * EventRequest route.
 */
package app.ui.composables

import app.model.EventRequest

/**
 * Represents navigation events
 */
sealed class NavigationEvent {

    data object None : NavigationEvent()

    data object PopBack : NavigationEvent()

    data object Finish : NavigationEvent()

    data object Logout : NavigationEvent()

    data class Navigate(val route: EventRequest) : NavigationEvent()
}
