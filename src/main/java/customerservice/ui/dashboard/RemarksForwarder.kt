/*
 * Wraps remark text in a ShowBottomSheet action and sends it through the callback.
 */
package customerservice.ui.dashboard

class RemarksForwarder(
    private val onAction: (ServiceHistoryContract.ServiceHistoryAction) -> Unit
) {
    fun emitRemarks(remarks: String) {
        onAction(ServiceHistoryContract.ServiceHistoryAction.ShowBottomSheet(remarks))
    }
}
