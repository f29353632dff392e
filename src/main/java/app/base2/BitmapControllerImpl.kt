/*
 * Writes a bitmap as a full-quality PNG into a "receipt" folder under the app cache and passes a
 * FileProvider content Uri to onSuccess. The folder is emptied, or created, before each write, so
 * only the newest file remains. Disk work runs on the IO dispatcher, while the Uri lookup and both
 * callbacks run in the caller's coroutine context.
 */
package app.base2

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BitmapControllerImpl : BitmapController {
    private companion object {
        const val RECEIPT = "receipt"
    }

    private fun File.deleteContents() {
        // Deletes only direct children; a non-empty subfolder would fail to delete and stay.
        if (isDirectory) list()?.forEach { File(this, it).delete() }
    }

    override suspend fun saveCapturedImageToCache(
        bitmap: Bitmap,
        context: Context,
        fileName: String,
        onError: () -> Unit,
        onSuccess: (Uri) -> Unit,
    ) {
        val cacheDir = File(context.cacheDir, RECEIPT)
        val file = File(cacheDir, fileName)
        try {
            withContext(Dispatchers.IO) {
                if (cacheDir.exists()) cacheDir.deleteContents() else cacheDir.mkdir()
                val out = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.close()
            }
            // The authority is the package name plus ".fileprovider"; any exception here, as from
            // the disk work, ends in onError.
            val screenshotUri =
                FileProvider.getUriForFile(
                    context,
                    context.packageName + ".fileprovider",
                    file,
                )
            onSuccess(screenshotUri)
        } catch (e: Exception) {
            onError()
        }
    }
}
