/*
 * Serialization proxy that stores only the array's enum class and, when read back, rebuilds the
 * entries from that class's current constants.
 */
package app.enumentries

import java.io.Serializable

internal class SerializedEnumEntries<E : Enum<E>>(entries: Array<E>) : Serializable {
    @Suppress("UNCHECKED_CAST")
    private val enumClass: Class<E> = entries.javaClass.componentType!! as Class<E>

    private fun readResolve(): Any = enumEntriesOf(enumClass.enumConstants)

    private companion object {
        private const val serialVersionUID: Long = 0
    }
}
