/*
 * Maps integer format codes to Bitmap compression formats; any code except 1 or 2 yields JPEG.
 */
package app.image

import android.graphics.Bitmap

fun toCompressFormat(format: Int): Bitmap.CompressFormat =
    when (format) {
        0 -> Bitmap.CompressFormat.JPEG
        1 -> Bitmap.CompressFormat.PNG
        2 -> Bitmap.CompressFormat.WEBP

        else -> Bitmap.CompressFormat.JPEG
    }
