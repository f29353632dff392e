/*
 * Lazily builds one process-wide Coil DiskCache in an image_cache subfolder and returns that same
 * instance on every later call.
 */
package drawable.callback

import android.content.Context
import coil.disk.DiskCache

/**
 * Thread-safe cache provider
 */
object ImageCacheProvider {
    
    private const val CACHE_DIRECTORY_NAME = "image_cache"

    private var cache: DiskCache? = null

    /**
     * The lock makes the null check and the assignment one step, so racing first calls cannot
     * build two caches.
     */
    @Synchronized
    fun getImageCache(context: Context): DiskCache {
        if (cache == null) {
            cache = DiskCache.Builder()
                .directory(CacheDirectories.cacheDir(context).resolve(CACHE_DIRECTORY_NAME))
                .build()
        }
        return cache!!
    }
}
