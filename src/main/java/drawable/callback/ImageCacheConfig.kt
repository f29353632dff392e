/*
 * Holds immutable image-loading settings: last-modified cache keys, network observing, cache
 * header handling, decoder parallelism and EXIF orientation policy.
 */
package drawable.callback

import coil.decode.ExifOrientationPolicy

/**
 * Configuration for image loading behavior
 */
class ImageCacheConfig(
    val addLastModifiedToFileCacheKey: Boolean = true,
    val networkObserverEnabled: Boolean = true,
    val respectCacheHeaders: Boolean = true,
    val bitmapFactoryMaxParallelism: Int = 4,
    val bitmapFactoryExifOrientationPolicy: ExifOrientationPolicy = ExifOrientationPolicy.RESPECT_PERFORMANCE,
) {
    /**
     * Stands in for a data class copy: it returns a new instance with only the named fields
     * replaced and leaves the receiver unchanged, so copy(bitmapFactoryMaxParallelism = 2) keeps
     * the other four values.
     */
    fun copy(
        addLastModifiedToFileCacheKey: Boolean = this.addLastModifiedToFileCacheKey,
        networkObserverEnabled: Boolean = this.networkObserverEnabled,
        respectCacheHeaders: Boolean = this.respectCacheHeaders,
        bitmapFactoryMaxParallelism: Int = this.bitmapFactoryMaxParallelism,
        bitmapFactoryExifOrientationPolicy: ExifOrientationPolicy = this.bitmapFactoryExifOrientationPolicy,
    ) = ImageCacheConfig(
        addLastModifiedToFileCacheKey,
        networkObserverEnabled,
        respectCacheHeaders,
        bitmapFactoryMaxParallelism,
        bitmapFactoryExifOrientationPolicy,
    )
}
