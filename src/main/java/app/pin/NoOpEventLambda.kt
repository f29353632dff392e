/*
 * Discards every pin event; one stateless object can stand wherever a handler is required.
 */
package app.pin

private object NoOpEventLambda : (PinContract.PinEvent) -> Unit {
    override fun invoke(it: PinContract.PinEvent) {
    }
}
