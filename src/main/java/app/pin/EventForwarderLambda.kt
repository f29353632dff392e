/*
 * Passes every pin event unchanged to the wrapped handler.
 */
package app.pin

private class EventForwarderLambda(
    private val onEvent: (PinContract.PinEvent) -> Unit
) : (PinContract.PinEvent) -> Unit {
    override fun invoke(it: PinContract.PinEvent) {
        onEvent(it)
    }
}
