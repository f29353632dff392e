/*
 * Delivers each emitted EventRequest to current routeFlow collectors; late collectors get no
 * replay.
 */
package app.common

import app.model.EventRequest
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class DefaultRouteBus @Inject constructor() : RouteBus {

    private val mutableRouteFlow = MutableSharedFlow<EventRequest>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override val routeFlow: Flow<EventRequest> = mutableRouteFlow

    override fun emitRoute(route: EventRequest) {
        // Never suspends or fails: DROP_OLDEST lets a new event replace an unread buffered one.
        mutableRouteFlow.tryEmit(route)
    }
}
