/*
 * Narrows the operations inherited from ModifiableCollection so they return ModifiableSet, and it
 * adds no operations of its own.
 */
package collections

interface ModifiableSet<E> : ReadOnlySet<E>, ModifiableCollection<E> {
    override fun add(element: E): ModifiableSet<E>

    override fun addAll(elements: Collection<E>): ModifiableSet<E>

    override fun builder(): ModifiableSet.Builder<E>

    override fun clear(): ModifiableSet<E>

    override fun removeAll(predicate: (E) -> Boolean): ModifiableSet<E>

    override fun remove(element: E): ModifiableSet<E>

    override fun removeAll(elements: Collection<E>): ModifiableSet<E>

    override fun retainAll(elements: Collection<E>): ModifiableSet<E>

    /**
     * The builder is a MutableSet, and build is narrowed to return ModifiableSet.
     */
    interface Builder<E> : MutableSet<E>, ModifiableCollection.Builder<E> {
        override fun build(): ModifiableSet<E>
    }
}
