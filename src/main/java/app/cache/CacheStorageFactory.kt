/*
 * Creates the default CacheStorage, a FileCacheStorage rooted at the given directory.
 */
package app.cache

import java.io.File
import java.io.IOException

/** Builds default [FileCacheStorage] instances. */
object CacheStorageFactory {
    @Throws(IOException::class)
    fun createStorage(root: File): CacheStorage = FileCacheStorage(root)
}
