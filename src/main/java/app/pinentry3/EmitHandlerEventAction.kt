/*
 * Wraps an event callback so each call sends one Refresh event.
 */
package app.pinentry3

private class EmitHandlerEventAction(
    private val onEvent: (PinEntry.Event) -> Unit,
) {
    fun emitHandlerEvent() = onEvent(PinEntry.Event.Refresh)
}
