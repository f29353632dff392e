package cashin.ui.home

import contact.composables.ContactSearchState
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Reads the ViewModel's contact search state when invoked.
class UserProfileProvider(private val vm: HomeViewModel) : Lambda<ContactSearchState>(0), Function0<ContactSearchState> {
    override fun invoke(): ContactSearchState {
        // Fetched at call time rather than captured once, so later state changes are seen.
        return vm.contactStateValue()
    }
}
