/*
 * Turns a no-argument action into a Dismiss pin event for the given handler.
 */
package app.pin

private class SecondaryActionLambda(
    private val onEvent: (PinContract.PinEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(PinContract.PinEvent.Dismiss)
    }
}
