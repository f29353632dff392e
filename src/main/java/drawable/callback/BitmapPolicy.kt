package drawable.callback

import coil.size.Size

/**
 * Whether an image may be decoded into a hardware bitmap: for a given size, and at all.
 */
internal abstract class BitmapPolicy {
    abstract fun allowsSize(size: Size): Boolean

    /**
     * Takes no size, so the answer is the same for every image.
     */
    abstract fun isHardwareAllowed(): Boolean
}
