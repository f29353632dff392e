/*
 * Keys a file by its path, adding ':' and its last-modified time when the flag is set.
 */
package app.cache.key

import java.io.File
import coil.request.Options

class FileKeyer(private val addLastModifiedToFileCacheKey: Boolean) : Keyer<File> {

    override fun key(data: File, options: Options): String {
        return if (addLastModifiedToFileCacheKey) "${data.path}:${data.lastModified()}" else data.path
    }
}
