/*
 * Reads a raw resource as text and converts it to the given class through GsonHelper, or returns
 * null.
 */
package microfinance.shared

import android.content.Context
import androidx.annotation.RawRes
import app.common.GsonHelper
import logging.logError

fun <T> parseRawResource(
    @RawRes rawRes: Int,
    clazz: Class<T>,
    context: Context,
): T? = try {
    val jsonString = context.resources.openRawResource(rawRes).bufferedReader().use { reader ->
        reader.readText()
    }
    GsonHelper.fromJson(jsonString, clazz)
} catch (e: Exception) {
    logError(e)
    null
}
