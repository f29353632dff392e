/*
 * Declares a suspending call that stores a bitmap under a file name and reports the outcome
 * through onError or a Uri passed to onSuccess.
 */
package app.base2

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

interface BitmapController {
    suspend fun saveCapturedImageToCache(
        bitmap: Bitmap,
        context: Context,
        fileName: String,
        onError: () -> Unit,
        onSuccess: (Uri) -> Unit,
    )
}
