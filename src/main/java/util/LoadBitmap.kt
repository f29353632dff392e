package util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the image at url (a receipt's logo) into a Bitmap off the main thread; null when it can't
 * be fetched or decoded.
 */
suspend fun loadBitmap(url: String): Bitmap? = withContext(Dispatchers.IO) {
    // A network or decode failure gives null, and use closes the stream either way.
    runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
}
