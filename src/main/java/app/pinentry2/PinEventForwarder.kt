package app.pinentry2

/**
 * Utility class for forwarding PIN events to the view model
 */
class PinEventForwarder(private val viewModel: PinInputViewModel) {
    /**
     * Passes the event to setEvent unchanged; nothing is filtered or buffered here.
     */
    fun forwardEvent(event: PinEntryContract.PinEvent) {
        viewModel.setEvent(event)
    }
}
