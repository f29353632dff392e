package app.util5

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileNotFoundException
import javax.inject.Inject

/**
 * Gives a picked file (a content or file Uri) as a file of the app's cache folder, so that it can be
 * measured and uploaded.
 */
class FileManager @Inject constructor(
    @ApplicationContext private val context: Context
) {

    fun getFile(uri: Uri): File {
        // A file Uri already names a readable path, so nothing is copied; a null path makes
        // requireNotNull throw.
        if (uri.scheme == "file") return File(requireNotNull(uri.path))
        // A missing or blank last segment falls back to "picked_file".
        val name = uri.lastPathSegment?.substringAfterLast('/')?.ifBlank { null } ?: "picked_file"
        // A second pick with the same name overwrites the earlier copy in the cache folder.
        val file = File(context.cacheDir, name)
        // A null stream from the resolver is reported as FileNotFoundException.
        val input = context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
        // use closes both streams even when the copy fails.
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }

    companion object {
        /** A new empty JPEG file in the app's cache folder for the camera to write to, or null. */
        fun createTempImageFile(context: Context): File? =
            runCatching { File.createTempFile("photo_", ".jpg", context.cacheDir) }.getOrNull()

        /** The content Uri that the camera app writes [file] through, from the app's file provider. */
        fun getUriForFile(context: Context, authority: String, file: File): Uri? =
            runCatching { FileProvider.getUriForFile(context, authority, file) }.getOrNull()
    }
}
