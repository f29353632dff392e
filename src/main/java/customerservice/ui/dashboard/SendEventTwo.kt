/*
 * Sends the Load action to the view model each time sendEvent is called.
 */
package customerservice.ui.dashboard

class SendEventTwo(
    private val viewModel: DashboardViewModel
) {
    fun sendEvent() {
        viewModel.setEvent(
            ServiceHistoryContract.ServiceHistoryAction.Load
        )
    }

}
