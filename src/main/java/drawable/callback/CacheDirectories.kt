package drawable.callback

import android.content.Context
import java.io.File

/**
 * The app's cache directory, created when missing (the image disk cache lives under it).
 */
internal object CacheDirectories {
    fun cacheDir(context: Context): File {
        // Throws IllegalStateException with "cacheDir == null" rather than returning null.
        val dir = checkNotNull(context.cacheDir) { "cacheDir == null" }
        // The result is ignored: mkdirs returns false when the directory already exists, so
        // repeated calls do no harm.
        dir.mkdirs()
        return dir
    }
}
