/*
 * Creates a fresh MutableState holding g0_2.Number on each invocation, so callers never share one
 * state object.
 */
package cashin.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.KeyboardType as g0_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object MutableIntStateInit : Lambda<MutableState<g0_2>>(0), Function0<MutableState<g0_2>> {
    override fun invoke(): MutableState<g0_2> {
        return mutableStateOf(g0_2.Number)
    }
}
