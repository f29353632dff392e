/*
 * Narrows every ModifiableCollection operation to return ModifiableList and adds index-based
 * insert, remove and set, so chained calls on a list keep list typing.
 */
package collections

interface ModifiableList<E> : ReadOnlyList<E>, ModifiableCollection<E> {
    fun add(index: Int, element: E): ModifiableList<E>

    override fun add(element: E): ModifiableList<E>

    fun addAll(index: Int, c: Collection<E>): ModifiableList<E>

    override fun addAll(elements: Collection<E>): ModifiableList<E>

    fun removeAt(index: Int): ModifiableList<E>

    override fun builder(): ModifiableList.Builder<E>

    override fun clear(): ModifiableList<E>

    override fun removeAll(predicate: (E) -> Boolean): ModifiableList<E>

    override fun remove(element: E): ModifiableList<E>

    override fun removeAll(elements: Collection<E>): ModifiableList<E>

    override fun retainAll(elements: Collection<E>): ModifiableList<E>

    operator fun set(index: Int, element: E): ModifiableList<E>


    /**
     * The builder is both a MutableList and a collection builder, and its build is narrowed to
     * return ModifiableList.
     */
    interface Builder<E> : MutableList<E>, ModifiableCollection.Builder<E> {
        override fun build(): ModifiableList<E>
    }
}
