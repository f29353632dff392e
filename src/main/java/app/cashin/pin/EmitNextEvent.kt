/*
 * Callback that sends the Close event to onEvent on each invocation.
 */
package app.cashin.pin

class EmitNextEvent(private val onEvent: Function1<PinContract.PinEvent, Unit>) : Function0<Unit> {
    fun emitNext() {
        onEvent(PinContract.PinEvent.Close)
    }

    override fun invoke() {
        emitNext()
    }
}
