/*
 * Downloads an image on the IO dispatcher and decodes it into a Bitmap, returning null when the
 * URL, connection or decoding fails.
 */
package app.shared.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getBitmapFromURL(url: String): Bitmap? {
    var bm: Bitmap? = null
    withContext(Dispatchers.IO) {
        try {
            val url = URL(url)
            // Opened through Firebase Performance's URL wrapper so the request is traced.
            bm = BitmapFactory.decodeStream(FirebasePerfUrlConnection.openStream(url))
        } catch (e: Exception) {
        }
    }
    return bm
}
