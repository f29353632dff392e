package app.pinentry2

/**
 * Discards every PIN event, for callers that must pass some handler.
 */
object EmptyEventHandler {
    fun handleEvent(event: PinEntryContract.PinEvent) {
        // Intentionally empty - no-op handler for PIN events
    }
}
