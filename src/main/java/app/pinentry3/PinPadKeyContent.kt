package app.pinentry3

import i4.j_2
import pinpad.PinPad

private class PinPadKeyContent(
    private val onEvent: (PinEntry.Event) -> Unit,
    private val enabled: Boolean,
) {
    @j_2
    fun content() {
        // Each key action maps to its PinInput event; enabled is fixed when constructed.
        PinPad(
            onInput = { pin -> onEvent(PinEntry.Event.PinInput.InputPin(pin)) },
            onBackspace = { onEvent(PinEntry.Event.PinInput.Backspace) },
            onClear = { onEvent(PinEntry.Event.PinInput.Clear) },
            isEnabled = enabled,
        )
    }
}
