package cashin.ui.home

import com.prinonia.businessapp.shared.composables.tooltips.TooltipState
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Reads the current tooltip state from the ViewModel's UI state when invoked.
class TooltipStateProvider(private val vm: HomeViewModel) : Lambda<TooltipState>(0), Function0<TooltipState> {
    override fun invoke(): TooltipState {
        // Dereferences value on each call instead of capturing it, so updates are seen.
        return vm.uiState.value.tooltipState
    }
}
