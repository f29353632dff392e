package cashin.ui.home

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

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
