package cashin.ui.home

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Captures `vm` and sends the retry event when the top-bar second action fires.
class TopBarSecondAction(private val vm: HomeViewModel) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Second leading icon handler; each call sends one RetryInput to the ViewModel.
     */
    fun onSecondAction() {
        vm.setEvent(CashInContract.CashInInput.RetryInput)
    }

    override fun invoke() {
        onSecondAction()
    }
}
