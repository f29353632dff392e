// Stand-in for the store4 "filesystem" module (com.dropbox.mobile.store:filesystem), which no
// registry serves: a plain directory of files under a root, with the members the app calls.
package com.dropbox.android.external.fs3.filesystem

import java.io.File
import java.io.IOException
import okio.BufferedSource
import okio.buffer
import okio.sink
import okio.source

class FileSystem internal constructor(private val root: File) {

    private fun file(path: String): File = File(root, path.trimStart('/'))

    fun exists(path: String): Boolean = file(path).isFile

    /** The file's bytes; throws FileNotFoundException when it isn't there. */
    @Throws(IOException::class)
    fun read(path: String): BufferedSource = file(path).source().buffer()

    @Throws(IOException::class)
    fun write(path: String, source: BufferedSource) {
        val target = file(path)
        target.parentFile?.mkdirs()
        val tmp = File(target.path + ".tmp")
        tmp.sink().buffer().use { it.writeAll(source) }
        if (!tmp.renameTo(target)) {
            target.delete()
            if (!tmp.renameTo(target)) throw IOException("cannot write $target")
        }
    }

    @Throws(IOException::class)
    fun delete(path: String) {
        file(path).delete()
    }

    /** Deletes every file under the directory [path]. */
    @Throws(IOException::class)
    fun deleteAll(path: String) {
        file(path).deleteRecursively()
    }
}

object FileSystemFactory {
    @JvmStatic
    @Throws(IOException::class)
    fun create(root: File): FileSystem {
        if (!root.isDirectory && !root.mkdirs()) throw IOException("cannot create $root")
        return FileSystem(root)
    }
}
