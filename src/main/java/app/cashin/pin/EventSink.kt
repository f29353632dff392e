/*
 * Event handler that accepts any PinEvent and does nothing with it.
 */
package app.cashin.pin

object EventSink : Function1<PinContract.PinEvent, Unit> {
    // Ignores the event.
    fun handleEvent(event: PinContract.PinEvent) {}

    override fun invoke(event: PinContract.PinEvent) {
        handleEvent(event)
    }
}
