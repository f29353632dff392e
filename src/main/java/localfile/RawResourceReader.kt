/*
 * Contract for loading a raw resource into an instance of clazz.
 */
package localfile

import androidx.annotation.RawRes
import java.io.IOException

interface RawResourceReader {
    @Throws(IOException::class)
    fun <T> readRawResource(@RawRes rawId: Int, clazz: Class<T>): T
}
