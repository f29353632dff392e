package collections.persistent

/**
 * A list iterator over positions 0 until size; index is the position of the next element.
 */
internal abstract class ListIteratorBase<out E>(var index: Int, protected var size: Int) : ListIterator<E> {
    override fun hasNext(): Boolean = index < size

    override fun hasPrevious(): Boolean = index > 0

    override fun nextIndex(): Int = index

    /**
     * -1 at the start, as ListIterator requires; at the end nextIndex equals size and hasNext is
     * false.
     */
    override fun previousIndex(): Int = index - 1
}
