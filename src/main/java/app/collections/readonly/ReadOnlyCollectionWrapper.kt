package app.collections.readonly

import collections.ReadOnlyCollection

/**
 * Shows a collection through [ReadOnlyCollection]; every call reads the wrapped collection.
 */
open class ReadOnlyCollectionWrapper<E>(private val impl: Collection<E>) : ReadOnlyCollection<E>, Collection<E> by impl {
    /**
     * Compares the wrapped collection with other, so a wrapper equals whatever its contents equal.
     */
    override fun equals(other: Any?): Boolean = impl == other

    override fun hashCode(): Int = impl.hashCode()

    override fun toString(): String = impl.toString()
}
