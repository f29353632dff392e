/*
 * Identity function over Int: invoke delegates to boxInt, which returns its argument unchanged.
 */
package cashin.ui.home

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object IntBoxer : Lambda<Int>(1), Function1<Int, Int> {
    fun boxInt(i: Int): Int {
        return i
    }

    override fun invoke(p1: Int): Int {
        return boxInt(p1)
    }
}
