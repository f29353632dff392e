/*
 * Passes each action straight to the view model's setEvent.
 */
package customerservice.ui.dashboard

class EventForwarder(
    private val viewModel: DashboardViewModel
) {
    fun forwardEvent(event: ServiceHistoryContract.ServiceHistoryAction) {
        viewModel.setEvent(event)
    }
}
