package app.enumentries

import java.io.Serializable
import kotlin.SinceKotlin
import kotlin.collections.AbstractList

@SinceKotlin("1.8")
internal class ArrayEnumEntries<T : Enum<T>>(private val entries: Array<T>) :
    AbstractList<T>(),
    EnumEntries<T>,
    Serializable
{
    override val size: Int get() = entries.size

    override fun get(index: Int): T {
        // Rejects indexes outside 0 until size before the array is read.
        if (index < 0 || index >= entries.size) throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        return entries[index]
    }

    // Lookup by ordinal is constant time, and a constant of another enum with the same ordinal
    // fails the equality check.
    override fun contains(element: T): Boolean {
        // An element is contained only if it sits at the position of its own ordinal.
        return entries.getOrNull(element.ordinal) == element
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) != element) -1 else ordinal
    }

    // Enum constants are distinct, so the first and last index always match.
    override fun lastIndexOf(element: T): Int = indexOf(element)

    // Serialized through a proxy that only keeps the enum class.
    private fun writeReplace(): Any = SerializedEnumEntries(entries)
}
