/*
 * Declares a collection whose add, remove, retain and clear operations each return a
 * ModifiableCollection, paired with a Builder that is an ordinary MutableCollection and yields one
 * through build.
 */
package collections

interface ModifiableCollection<E> : ReadOnlyCollection<E> {
    fun add(element: E): ModifiableCollection<E>

    fun addAll(elements: Collection<E>): ModifiableCollection<E>
    fun builder(): ModifiableCollection.Builder<E>

    fun clear(): ModifiableCollection<E>

    fun removeAll(predicate: (E) -> Boolean): ModifiableCollection<E>

    fun remove(element: E): ModifiableCollection<E>
    fun removeAll(elements: Collection<E>): ModifiableCollection<E>

    fun retainAll(elements: Collection<E>): ModifiableCollection<E>


    interface Builder<E>: MutableCollection<E> {
            fun build(): ModifiableCollection<E>
    }
}
