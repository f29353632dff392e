/*
 * Declares path-based file operations for the cache: deleting and listing directories, writing a
 * file from an okio BufferedSource, opening one for reading, checking existence, and reading a
 * CacheEntry for an expiration duration.
 */
package app.cache

import okio.BufferedSource
import store.CacheEntry
import java.io.FileNotFoundException
import java.io.IOException

/**
 * Path-based file storage used by the cache.
 *
 * @see FileCacheStorage
 */
interface CacheStorage {
    @Throws(IOException::class)
    fun deleteDirectory(path: String)

    @Throws(FileNotFoundException::class)
    fun listFiles(path: String): Collection<String>

    @Throws(IOException::class)
    fun writeFile(
        path: String,
        source: BufferedSource,
    )

    @Throws(IOException::class)
    fun deleteFile(path: String)

    @Throws(FileNotFoundException::class)
    fun openFile(path: String): BufferedSource

    /**
     * The non-null annotation lets callers use the returned CacheEntry without a null check.
     */
    @javax.annotation.Nonnull
    fun getCachedEntry(
        expirationDuration: Long,
        path: String,
    ): CacheEntry

    fun exists(file: String): Boolean
}
