/*
 * Supplies TooltipState.NONE on every invocation, for any caller that needs a no-argument
 * TooltipState provider.
 */
package cashin.ui.home

import com.prinonia.businessapp.shared.composables.tooltips.TooltipState
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object DefaultTooltipStateProvider : Lambda<TooltipState>(0), Function0<TooltipState> {
    override fun invoke(): TooltipState {
        return TooltipState.NONE
    }
}
