/*
 * Loads a raw resource's text and parses it into the given class via GsonHelper.
 */
package remittance

import android.content.Context
import androidx.annotation.RawRes
import app.common.GsonHelper
import logging.Logger

fun <T> readRawResource(@RawRes rawRes: Int, clazz: Class<T>, context: Context): T? {
    return try {
        context.resources.openRawResource(rawRes)
            .bufferedReader()
            .use { reader ->
            reader.readText().let { GsonHelper.fromJson(it, clazz) }
        } } catch (e: Exception) {
        Logger.e(e)
        null
    }
}
