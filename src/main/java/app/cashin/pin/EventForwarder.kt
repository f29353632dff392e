/*
 * Passes every PinEvent it receives straight to the wrapped onEvent handler, without filtering or
 * changing it.
 */
package app.cashin.pin

class EventForwarder(private val onEvent: Function1<PinContract.PinEvent, Unit>) : Function1<PinContract.PinEvent, Unit> {
    fun forward(event: PinContract.PinEvent) {
        onEvent(event)
    }

    override fun invoke(event: PinContract.PinEvent) {
        forward(event)
    }
}
