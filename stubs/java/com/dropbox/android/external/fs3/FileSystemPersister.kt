// Stand-in for the store4 "filesystem" module (not served by any registry): keeps one file per
// key, at the path that the PathResolver gives, in a FileSystem of this folder.
package com.dropbox.android.external.fs3

import com.dropbox.android.external.fs3.filesystem.FileSystem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.Buffer
import okio.BufferedSource

fun interface PathResolver<Key> {
    fun resolve(key: Key): String
}

class FileSystemPersister<Key> private constructor(
    private val fileSystem: FileSystem,
    private val pathResolver: PathResolver<Key>,
) {
    /** The stored bytes of [key], or null when nothing is stored. */
    suspend fun read(key: Key): BufferedSource? = withContext(Dispatchers.IO) {
        val path = pathResolver.resolve(key)
        if (!fileSystem.exists(path)) null
        else fileSystem.read(path).use { Buffer().apply { writeAll(it) } }
    }

    suspend fun write(key: Key, raw: BufferedSource): Boolean = withContext(Dispatchers.IO) {
        fileSystem.write(pathResolver.resolve(key), raw)
        true
    }

    companion object {
        @JvmStatic
        fun <Key> create(fileSystem: FileSystem, pathResolver: PathResolver<Key>): FileSystemPersister<Key> =
            FileSystemPersister(fileSystem, pathResolver)
    }
}
