/*
 * Maps a String to a nullable g0_2 by lowercasing with Locale.ROOT, so "ABC" becomes "abc" on any
 * device, then calling toKeyboardType.
 */
package cashin.ui.home

import app.shared.util.toKeyboardType
import androidx.compose.ui.text.input.KeyboardType as g0_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import java.util.Locale

object LowercaseStringMapper : Lambda<g0_2?>(1), Function1<String, g0_2?> {
    override fun invoke(it: String): g0_2? {
        val companion = g0_2
        val s = it.lowercase(Locale.ROOT)
        return companion.toKeyboardType(s)
    }
}
