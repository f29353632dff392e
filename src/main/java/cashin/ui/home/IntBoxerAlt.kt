/*
 * Same identity mapping as IntBoxer: invoking with 7 goes through boxInt and returns 7.
 */
package cashin.ui.home

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object IntBoxerAlt : Lambda<Int>(1), Function1<Int, Int> {
    fun boxInt(i: Int): Int {
        return i
    }

    override fun invoke(p1: Int): Int {
        return boxInt(p1)
    }
}
