/*
 * Two-argument function that turns a g0_2 value into its toString text; the SaverScope is accepted
 * but never read, so the output depends only on the value.
 */
package cashin.ui.home

import androidx.compose.ui.text.input.KeyboardType as g0_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.saveable.SaverScope

object IntStateSaver : Lambda<String?>(2), Function2<SaverScope, g0_2, String?> {
    fun saveInt(scope: SaverScope, value: g0_2): String? {
        return value.toString()
    }

    override fun invoke(scope: SaverScope, value: g0_2): String? {
        return saveInt(scope, value)
    }
}
