/*
 * Supplies the remarks from the view model's current UI state on each call.
 */
package customerservice.ui.dashboard

class StateTextGetter(
    private val viewModel: DashboardViewModel
) : () -> String {

    override fun invoke(): String {
        return viewModel.uiState.value.remarks
    }

}
