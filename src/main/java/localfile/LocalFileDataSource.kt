/*
 * Reads a JSON raw resource through the application context and parses it into an object of the
 * requested class.
 */
package localfile

import android.content.Context
import app.common.GsonHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject

public class LocalFileDataSource @Inject constructor(
    @ApplicationContext public val context: Context
) : RawResourceReader {

    @Throws(IOException::class)
    override fun <T> readRawResource(rawId: Int, clazz: Class<T>): T {
        val inputStream = context.resources.openRawResource(rawId)
        // use closes the reader and the resource stream even if reading fails; the whole file is
        // read into memory.
        val jsonString = inputStream.bufferedReader().use { it.readText() }
        // If GsonHelper.fromJson returns null, an exception is thrown instead of returning null.
        return GsonHelper.fromJson(jsonString, clazz)
        ?:throw NullPointerException("File not found exception")
    }
}
