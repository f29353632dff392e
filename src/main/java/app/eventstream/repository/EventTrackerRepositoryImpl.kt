/*
 * Sends an event map with headers through the shared EventApiClient service and its endpoint, and
 * turns the outcome into a Kotlin Result instead of throwing.
 */
package app.eventstream.repository

import app.eventstream.network.EventApiClient
import tracking.EventTrackerRepository

class EventTrackerRepositoryImpl : EventTrackerRepository {

    override suspend fun sendEvent(
        eventData: Map<String, Any>,
        headerMap: Map<String, String>
    ): Result<Unit> {
        return try {
            EventApiClient.getEventApiService().sendEvent(headerMap, endPoint = EventApiClient.endPoint, body = eventData)

            Result.success(Unit)
        } catch (e: Throwable) {

            // Any Throwable, errors included, becomes a failure result.
            Result.failure(e)
        }
    }

}
