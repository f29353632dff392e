/*
 * Callback that sends the DigitInput.Backspace event to onEvent each time it is invoked.
 */
package app.cashin.pin

class EmitEntryEvent(private val onEvent: Function1<PinContract.PinEvent, Unit>) : Function0<Unit> {
    fun emitEntry() {
        onEvent(PinContract.PinEvent.DigitInput.Backspace)
    }

    override fun invoke() {
        emitEntry()
    }
}
