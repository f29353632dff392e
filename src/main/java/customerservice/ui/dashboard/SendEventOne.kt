/*
 * Sends the Reset action to the view model each time sendEvent is called.
 */
package customerservice.ui.dashboard

class SendEventOne(
    private val viewModel: DashboardViewModel
) {
    fun sendEvent() {
        viewModel.setEvent(
            ServiceHistoryContract.ServiceHistoryAction.Reset
        )
    }

}
