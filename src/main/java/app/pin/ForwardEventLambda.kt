/*
 * Hands every pin event, unchanged, to the view model's setEvent.
 */
package app.pin

private class ForwardEventLambda(
    private val viewModel: PinInputViewModel
) : (PinContract.PinEvent) -> Unit {
    override fun invoke(it: PinContract.PinEvent) {
        viewModel.setEvent(it)
    }
}
