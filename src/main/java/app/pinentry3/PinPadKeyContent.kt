/*
 * Renders the pin pad and turns each digit press into an InputPin event carrying that digit,
 * sending every key action through the one event callback.
 */
package app.pinentry3

import androidx.compose.runtime.Composable as j_2
import pinpad.PinPad

private class PinPadKeyContent(
    private val onEvent: (PinEntry.Event) -> Unit,
    private val enabled: Boolean,
) {
    @j_2
    fun content() {
        // The enabled flag is handed to PinPad unchanged.
        PinPad(
            onPinDigitPressed = { pin -> onEvent(PinEntry.Event.PinInput.InputPin(pin)) },
            onClearPressed = { onEvent(PinEntry.Event.PinInput.Backspace) },
            onDonePressed = { onEvent(PinEntry.Event.PinInput.Clear) },
            enabled = enabled,
        )
    }
}
