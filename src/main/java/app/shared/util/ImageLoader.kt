/*
 * Builds a Coil image loader that enables disk caching, limits the memory cache to a quarter and
 * the disk cache to 2 percent, and stores files in an image_cache folder under the app cache.
 */
package app.shared.util

import android.content.Context
import android.os.Build
import coil.ComponentRegistry
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy

object ImageLoader {
    fun createImageLoader(context: Context): coil.ImageLoader = coil.ImageLoader.Builder(context)
        .diskCachePolicy(CachePolicy.ENABLED)
        .memoryCache { MemoryCache.Builder(context).maxSizePercent(0.25).build() }
        .diskCache { DiskCache.Builder().directory(context.cacheDir.resolve("image_cache")).maxSizePercent(0.02).build() }
        .components(
            ComponentRegistry.Builder()
                .apply {
                    // On API 28 and higher, the platform ImageDecoder-based factory is registered.
                    // Older devices get Coil's GifDecoder factory instead.
                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> add(ImageDecoderDecoder.Factory())
                        else -> add(GifDecoder.Factory())
                    }
                }
                .build()
        )
        .build()
}
