/*
 * Accepts any pin-entry event and discards it without doing any work.
 */
package app.pinentry3

object EventIgnoringLambda : Function1<PinEntry.Event, Unit> {
    override fun invoke(p1: PinEntry.Event) {
        // Event is ignored
    }
}
