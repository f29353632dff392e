/*
 * Text-change callback that wraps each new string in DigitInput.InputPin and passes it to onEvent.
 */
package app.cashin.pin

class EmitTextChangedEvent(private val onEvent: Function1<PinContract.PinEvent, Unit>) : Function1<String, Unit> {
    fun emitText(text: String) {
        onEvent(PinContract.PinEvent.DigitInput.InputPin(text))
    }

    override fun invoke(text: String) {
        emitText(text)
    }
}
