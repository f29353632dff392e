/*
 * No-argument provider that returns true on every call, capturing nothing.
 */
package cashin.ui.home

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object TrueProvider : Lambda<Boolean>(0), Function0<Boolean> {
    override fun invoke(): Boolean {
        return true
    }
}
