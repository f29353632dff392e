/*
 * Gives persistent lists their shared behaviour. Membership checks go through indexOf, and
 * iteration goes through listIterator(0). Every change returns a PersistentList instead of
 * altering the receiver. Bulk additions go through builder() and build(). Removal by value finds
 * the index first, then calls removeAt. removeAll and retainAll pass a predicate to the removeAll
 * overload.
 */
package collections.persistent

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

internal abstract class AbstractPersistentList<out E> : AbstractList<E>(), PersistentList<E> {

    /**
     * The search is linear through indexOf, and -1 from indexOf means the element is absent.
     */
    override fun contains(element: @UnsafeVariance E): Boolean {
        return indexOf(element) != -1
    }

    override fun containsAll(elements: Collection<@UnsafeVariance E>): Boolean {
        // If elements is empty, this returns true, because all() on an empty collection is true.
        return elements.all { contains(it) }
    }

    override fun iterator(): Iterator<E> {
        return listIterator()
    }

    override fun listIterator(): ListIterator<E> {
        return listIterator(0)
    }

    override fun addAll(elements: Collection<@UnsafeVariance E>): PersistentList<E> {
        // All elements are added through one builder, and the result of build() is returned.
        return with(builder()) {
            addAll(elements)
            build()
        }
    }

    override fun clear(): PersistentList<E> {
        // The receiver's contents play no part here, so the result is always a fresh empty list.
        return persistentListOf()
    }

    override fun remove(element: @UnsafeVariance E): PersistentList<E> {
        val index = indexOf(element)
        // Only the first match goes, so removing a from [a, b, a] gives [b, a]. If nothing
        // matches, the same instance comes back.
        return if (index != -1) removeAt(index) else this
    }

    override fun removeAll(elements: Collection<@UnsafeVariance E>): PersistentList<E> {
        // Each element is tested with elements.contains, so the cost depends on the collection
        // passed in.
        return removeAll { it in elements }
    }

    override fun retainAll(elements: Collection<@UnsafeVariance E>): PersistentList<E> {
        // This is the negation of the test that removeAll passes on.
        return removeAll { it !in elements }
    }

    // Delegates to the list interface's default implementation.
    override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
        return super<PersistentList>.subList(fromIndex, toIndex)
    }

    override fun addAll(index: Int, c: Collection<@UnsafeVariance E>): PersistentList<E> {
        // This follows the same builder pattern as addAll(elements), but it inserts the elements
        // starting at index.
        return with(builder()) {
            addAll(index, c)
            build()
        }
    }
}
