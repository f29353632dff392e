/*
 * Forwards every PinEvent to the view model's setEvent, making one call per event.
 */
package app.cashin.pin

class SetEventReference(private val viewModel: PinInputViewModel) : Function1<PinContract.PinEvent, Unit> {
    fun dispatchEvent(event: PinContract.PinEvent) {
        viewModel.setEvent(event)
    }

    override fun invoke(event: PinContract.PinEvent) {
        dispatchEvent(event)
    }
}
