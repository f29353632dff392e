/*
 * Accepts a size only when both sides exceed 100 pixels. Whether hardware bitmaps are allowed
 * comes from ConnectedCallback's logging check on the optional logger.
 */
package drawable.callback

import app.view.layout.Dimension
import app.view.layout.ImageSize

/**
 * Policy that allows only sizes larger than the threshold in both dimensions
 */
private class LargeSizePolicy(
    private val logger: Logger2?
) : BitmapPolicy() {
    companion object {
        private const val LARGE_SIZE_THRESHOLD = 100
    }

    override fun allowsSize(size: ImageSize): Boolean {
        // A non-pixel side counts as unbounded, so 150 by undefined passes while 150 by 80 fails.
        val width = (size.width as? Dimension.Pixels)?.value ?: Int.MAX_VALUE
        val height = (size.height as? Dimension.Pixels)?.value ?: Int.MAX_VALUE
        return width > LARGE_SIZE_THRESHOLD && height > LARGE_SIZE_THRESHOLD
    }

    override fun isHardwareAllowed(): Boolean = ConnectedCallback.isLoggingEnabled(logger)
}
