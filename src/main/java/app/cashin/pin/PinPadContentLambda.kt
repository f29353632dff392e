/*
 * Renders the pin pad, routing its digit, clear and done presses to one event callback and passing
 * the enabled flag through.
 */
package app.cashin.pin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import pinpad.PinPad

/**
 * Content of the pin pad section: forwards pad input to [onEvent].
 */
class PinPadContentLambda(
    private val onEvent: (PinContract.PinEvent) -> Unit,
    private val enabled: Boolean,
) {

    @Composable
    operator fun invoke() = Content()

    @Composable
    private fun Content() {
        // Keyed on onEvent, so recompositions reuse each emitter until a new callback replaces it.
        val onTextChanged = remember(onEvent) { EmitTextChangedEvent(onEvent) }
        val onEntry = remember(onEvent) { EmitEntryEvent(onEvent) }
        val onKey = remember(onEvent) { EmitKeyEvent(onEvent) }
        PinPad(
            onPinDigitPressed = onTextChanged,
            onClearPressed = onEntry,
            onDonePressed = onKey,
            enabled = enabled,
        )
    }
}
