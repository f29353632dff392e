/*
 * Gives read-only lists a subList that is a view over the source rather than a copy. A nested
 * sublist points straight at the original source with adjusted offsets.
 */
package collections

import util.ListChecks

interface ReadOnlyList<out E> : List<E>, ReadOnlyCollection<E> {

    override fun subList(fromIndex: Int, toIndex: Int): ReadOnlyList<E>
        = SubList(this, fromIndex, toIndex)

    // View of the range [offset, end) of the source list, backed by it.
    private class SubList<out E>(
        private val source: ReadOnlyList<E>,
        private val offset: Int,
        private val end: Int,
    ): AbstractList<E>(), ReadOnlyList<E> {
        init {
            ListChecks.checkRangeBounds(offset, end, source.size)
        }

        override val size: Int
            get() = subSize

        override fun get(index: Int): E {
            ListChecks.checkElementIndex(index, subSize)
            return source[offset + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): ReadOnlyList<E> {
            ListChecks.checkRangeBounds(fromIndex, toIndex, subSize)
            // Offsets are relative to this view, so both ends shift by offset: with offset 2,
            // subList(1, 3) reads the source from 3 up to 5.
            return SubList(source, fromIndex + offset, offset + toIndex)
        }

        private var subSize: Int = end - offset
    }
}
