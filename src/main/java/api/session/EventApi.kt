/*
 * Declares two suspend calls for sending an Event; neither returns a value.
 */
package api.session

import app.model.Event

interface EventApi {

    suspend fun sendEvent(event: Event)

    suspend fun sendEventImmediately(event: Event)
}
