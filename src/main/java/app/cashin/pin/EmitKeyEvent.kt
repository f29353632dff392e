/*
 * Callback that sends the DigitInput.ClearDigits event to onEvent on each invocation.
 */
package app.cashin.pin

class EmitKeyEvent(private val onEvent: Function1<PinContract.PinEvent, Unit>) : Function0<Unit> {
    fun emitKey() {
        onEvent(PinContract.PinEvent.DigitInput.ClearDigits)
    }

    override fun invoke() {
        emitKey()
    }
}
