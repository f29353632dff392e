/*
 * Holds the version numbers of serialized built-ins metadata and reads them from a stream.
 */
package metadata.builtins

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion
import java.io.DataInputStream
import java.io.InputStream

/**
 * Binary version of the serialized built-ins metadata.
 */
class BuiltInsBinaryVersion(vararg numbers: Int) : BinaryVersion(*numbers) {
    fun isCompatible(): Boolean = isCompatibleTo(CURRENT)

    companion object {
        @JvmField
        val CURRENT = BuiltInsBinaryVersion(1, 0, 7)

        @JvmField
        val EMPTY = BuiltInsBinaryVersion()

        fun read(stream: InputStream): BuiltInsBinaryVersion {
            val data = DataInputStream(stream)
            // The stream holds an int count followed by that many ints; a count of zero or less
            // gives an empty version.
            val length = data.readInt()
            return BuiltInsBinaryVersion(*(1..length).map { data.readInt() }.toIntArray())
        }
    }
}
