package app.cache

import okio.BufferedSource
import okio.buffer
import okio.sink
import okio.source
import store.CacheEntry
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

/**
 * [CacheStorage] over the files under [root]; paths are relative to it.
 */
class FileCacheStorage(private val root: File) : CacheStorage {

    init {
        if (!root.isDirectory && !root.mkdirs()) throw IOException("Cannot create cache directory $root")
    }

    private fun fileOf(path: String): File = File(root, path.trimStart('/'))

    override fun deleteDirectory(path: String) {
        val dir = fileOf(path)
        if (dir.exists() && !dir.deleteRecursively()) throw IOException("Cannot delete $dir")
    }

    override fun listFiles(path: String): Collection<String> {
        val dir = fileOf(path)
        if (!dir.isDirectory) throw FileNotFoundException(path)
        return dir.walkTopDown().filter { it.isFile }.map { it.relativeTo(root).invariantSeparatorsPath }.toList()
    }

    override fun writeFile(path: String, source: BufferedSource) {
        val file = fileOf(path)
        file.parentFile?.mkdirs()
        file.sink().buffer().use { it.writeAll(source) }
    }

    override fun deleteFile(path: String) {
        val file = fileOf(path)
        if (file.exists() && !file.delete()) throw IOException("Cannot delete $file")
    }

    override fun openFile(path: String): BufferedSource {
        val file = fileOf(path)
        if (!file.isFile) throw FileNotFoundException(path)
        return file.source().buffer()
    }

    /** [expirationDuration] is in milliseconds since the file was last written. */
    override fun getCachedEntry(expirationDuration: Long, path: String): CacheEntry {
        val file = fileOf(path)
        return when {
            !file.isFile -> CacheEntry.MISSING
            System.currentTimeMillis() - file.lastModified() > expirationDuration -> CacheEntry.STALE
            else -> CacheEntry.FRESH
        }
    }

    override fun exists(file: String): Boolean = fileOf(file).exists()
}
