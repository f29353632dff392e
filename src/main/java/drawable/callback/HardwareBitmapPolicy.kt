package drawable.callback

import coil.size.Size as ImageSize

/**
 * Policy that uses hardware bitmaps based on configuration
 */
private class HardwareBitmapPolicy(
    private val allowHardware: Boolean,
) : BitmapPolicy() {
    /**
     * The size is ignored, so turning the flag off also rejects every size.
     */
    override fun allowsSize(size: ImageSize): Boolean = allowHardware
    override fun isHardwareAllowed(): Boolean = allowHardware
}
