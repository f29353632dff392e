/*
 * Routes each pin-entry event to the view model's setEvent and returns its result.
 */
package app.pinentry3

private class EventForwarder(
    private val viewModel: TransferMoneyPinInputViewModel,
) {
    fun forwardEvent(event: PinEntry.Event) = viewModel.setEvent(event)
}
