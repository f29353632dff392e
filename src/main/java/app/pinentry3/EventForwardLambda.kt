/*
 * Adapts an event callback into a Function1 that passes each event on unchanged.
 */
package app.pinentry3

private class EventForwardLambda(
    private val onEvent: (PinEntry.Event) -> Unit,
) : Function1<PinEntry.Event, Unit> {
    override fun invoke(p1: PinEntry.Event) = onEvent(p1)
}
