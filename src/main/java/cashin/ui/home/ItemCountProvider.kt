/*
 * Reading state.value on each call returns whatever was last written rather than a value fixed at
 * construction, and a read inside composition is tracked by Compose.
 */
package cashin.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.KeyboardType as g0_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Captures `state` and reads its current value when invoked.
class ItemCountProvider(
    private val state: MutableState<g0_2>,
) : Lambda<g0_2>(0), Function0<g0_2> {
    fun computeCount(): g0_2 {
        return state.value
    }

    override fun invoke(): g0_2 {
        return computeCount()
    }
}
