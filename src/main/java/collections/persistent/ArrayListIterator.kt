/*
 * Reads a fixed array forwards and backwards as a list iterator, with ListIteratorBase's hasNext
 * and hasPrevious checks keeping it in bounds.
 */
package collections.persistent

import java.util.NoSuchElementException

internal class ArrayListIterator<T>(private val buffer: Array<T>, index: Int, size: Int) : ListIteratorBase<T>(index, size) {
    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        // With index 2, next returns buffer[2] and leaves index at 3.
        return buffer[index++]
    }

    override fun previous(): T {
        if (!hasPrevious()) throw NoSuchElementException()
        // Moving back before reading means that next followed by previous returns the same
        // element.
        return buffer[--index]
    }
}
