package cashin.ui.home

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Reads the ViewModel's balance-loading flag when invoked.
class IsErrorProvider(private val vm: HomeViewModel) : Lambda<Boolean>(0), Function0<Boolean> {
    override fun invoke(): Boolean {
        // Evaluated on each call, so the result follows the flag as it changes.
        return vm.isBalanceLoading()
    }
}
