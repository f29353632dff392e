package cashin.ui.home

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Reads the ViewModel's contacts-loading flag when invoked.
class IsLoadingProvider(private val vm: HomeViewModel) : Lambda<Boolean>(0), Function0<Boolean> {
    override fun invoke(): Boolean {
        // Read at call time, so each invocation reflects the current loading flag.
        return vm.isContactsLoading()
    }
}
