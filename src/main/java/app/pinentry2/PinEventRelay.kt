package app.pinentry2

/**
 * Utility class for relaying PIN events to a parent handler
 */
class PinEventRelay(private val onEvent: (PinEntryContract.PinEvent) -> Unit) {
    /**
     * Calls onEvent synchronously with the same event; anything it throws propagates.
     */
    fun relayEvent(event: PinEntryContract.PinEvent) {
        onEvent(event)
    }
}
