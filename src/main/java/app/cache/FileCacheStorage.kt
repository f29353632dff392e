package app.cache

import com.dropbox.android.external.fs3.filesystem.FileSystem
import com.dropbox.android.external.fs3.filesystem.FileSystemFactory
import okio.BufferedSource
import store.CacheEntry
import java.io.File
import java.io.FileNotFoundException

/**
 * [CacheStorage] over the files under [root] (paths are relative to it); reading, writing and
 * deleting go through the store filesystem.
 */
class FileCacheStorage(private val root: File) : CacheStorage {
    private val fileSystem: FileSystem = FileSystemFactory.create(root)

    /**
     * Leading slashes are dropped, so "/a/b" and "a/b" name the same file under root.
     */
    private fun fileOf(path: String): File = File(root, path.trimStart('/'))

    override fun deleteDirectory(path: String) = fileSystem.deleteAll(path)

    override fun listFiles(path: String): Collection<String> {
        val dir = fileOf(path)
        if (!dir.isDirectory) throw FileNotFoundException(path)
        // Every file at any depth below dir, as a path relative to root with '/' separators, e.g.
        // "img/x.png".
        return dir.walkTopDown().filter { it.isFile }.map { it.relativeTo(root).invariantSeparatorsPath }.toList()
    }

    override fun writeFile(path: String, source: BufferedSource) = fileSystem.write(path, source)

    override fun deleteFile(path: String) = fileSystem.delete(path)

    override fun openFile(path: String): BufferedSource {
        // A missing path throws FileNotFoundException instead of reaching read.
        if (!fileSystem.exists(path)) throw FileNotFoundException(path)
        return fileSystem.read(path)
    }

    /** [expirationDuration] is in milliseconds since the file was last written. */
    override fun getCachedEntry(expirationDuration: Long, path: String): CacheEntry {
        val file = fileOf(path)
        return when {
            // A directory at path also counts as MISSING.
            !file.isFile -> CacheEntry.MISSING
            // Example: with expirationDuration 60000, a file written 61 s ago is STALE and one
            // written exactly 60 s ago is still FRESH.
            System.currentTimeMillis() - file.lastModified() > expirationDuration -> CacheEntry.STALE
            else -> CacheEntry.FRESH
        }
    }

    override fun exists(file: String): Boolean = fileOf(file).exists()
}
