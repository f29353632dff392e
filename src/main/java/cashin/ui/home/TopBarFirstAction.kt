package cashin.ui.home

import lq0.Function0
import mq0.Lambda

// Captures `vm` and sends the dismiss event when invoked.
class TopBarFirstAction(private val vm: HomeViewModel) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Leading toolbar icon handler; each call sends one DismissInput to the ViewModel.
     */
    fun onFirstAction() {
        vm.setEvent(CashInContract.CashInInput.DismissInput)
    }

    override fun invoke() {
        onFirstAction()
    }
}
