package tracking

/** Sends one event's data with its headers; a failure comes back as a failed Result. */
interface EventTrackerRepository {
    /**
     * The values are Any, so turning each into something sendable is up to the implementation.
     */
    suspend fun sendEvent(eventData: Map<String, Any>, headerMap: Map<String, String>): Result<Unit>
}
