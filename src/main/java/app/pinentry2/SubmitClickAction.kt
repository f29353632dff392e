package app.pinentry2

/**
 * Sends the dismiss event to the handler
 */
class SubmitClickAction(private val onEvent: (PinEntryContract.PinEvent) -> Unit) {
    /**
     * Sends PinEvent.Dismiss; no PIN value is passed with it.
     */
    fun invokeSubmit() {
        onEvent(PinEntryContract.PinEvent.Dismiss)
    }
}
