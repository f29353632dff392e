/*
 * Contract for a one-way event channel: producers call emitRoute, consumers collect routeFlow.
 */
package app.common

import app.model.EventRequest
import kotlinx.coroutines.flow.Flow

interface RouteBus {
    fun emitRoute(route: EventRequest)
    val routeFlow: Flow<EventRequest>
}
