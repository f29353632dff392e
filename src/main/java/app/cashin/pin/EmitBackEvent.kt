/*
 * Callback that sends the Cancel event to onEvent on each invocation.
 */
package app.cashin.pin

class EmitBackEvent(private val onEvent: Function1<PinContract.PinEvent, Unit>) : Function0<Unit> {
    fun emitBack() {
        onEvent(PinContract.PinEvent.Cancel)
    }

    override fun invoke() {
        emitBack()
    }
}
