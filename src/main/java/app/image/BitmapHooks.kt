package app.image

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Bitmap to ByteArray
 *
 * @return [ByteArray]
 * @param format 0 for JPEG, 1 for PNG, 2 for WEBP; anything else is JPEG
 */
fun Bitmap.toByteArray(format: Int) =
    ByteArrayOutputStream().apply {
        // Quality is fixed at 100; PNG is lossless and ignores it.
        compress(toCompressFormat(format), 100, this)
    }.toByteArray()

/**
 * Bitmap to File
 *
 * @param file [File]
 * @param quality Compression quality
 * @return [File]
 * @param format 0 for JPEG, 1 for PNG, 2 for WEBP; anything else is JPEG
 */
fun Bitmap.saveToFile(
    file: File,
    format: Int,
    quality: Int = 100,
): File =
    FileOutputStream(file, false).also {
        this.compress(toCompressFormat(format), quality, it)
        it.flush()
        it.close()
    }.let {
        // Returns the target file rather than the stream, so calls can chain.
        file
    }

/**
 * InputStream to File; the stream itself is left open.
 *
 * @param file target file
 */
fun InputStream.copyStreamToFile(file: File) {
    // Overwrites any existing file; the output is closed even if copying throws.
    file.outputStream().use { output ->
        this.copyTo(output)
    }
}
