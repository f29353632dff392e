package collections.persistent

internal abstract class AbstractPersistentList<out E> : pp0.c_2<E>(), qt0.g_2<E> {

    override fun contains(element: @UnsafeVariance E): Boolean {
        // Membership relies on indexOf returning -1 when the element is absent.
        return indexOf(element) != -1
    }

    override fun containsAll(elements: Collection<@UnsafeVariance E>): Boolean {
        // An empty collection returns true, as all() does.
        return elements.all { contains(it) }
    }

    override fun iterator(): Iterator<E> {
        return listIterator()
    }

    override fun listIterator(): ListIterator<E> {
        return listIterator(0)
    }

    override fun addAll(elements: Collection<@UnsafeVariance E>): qt0.g_2<E> {
        // All elements are added through one builder, and the result of d() is returned.
        return with(builder()) {
            addAll(elements)
            d()
        }
    }

    override fun clear(): qt0.g_2<E> {
        return persistentListOf()
    }

    override fun remove(element: @UnsafeVariance E): qt0.g_2<E> {
        val index = indexOf(element)
        // Only the first match is removed. When there is none, this same instance is returned.
        return if (index != -1) b0(index) else this
    }

    override fun removeAll(elements: Collection<@UnsafeVariance E>): qt0.g_2<E> {
        return g { it in elements }
    }

    override fun retainAll(elements: Collection<@UnsafeVariance E>): qt0.g_2<E> {
        // This is the negation of the test that removeAll passes to g.
        return g { it !in elements }
    }

    // Delegates to the list interface's default implementation.
    override fun subList(fromIndex: Int, toIndex: Int): qt0.c_2<E> {
        return super<qt0.g_2>.subList(fromIndex, toIndex)
    }

    override fun addAll(index: Int, c: Collection<@UnsafeVariance E>): qt0.g_2<E> {
        return with(builder()) {
            addAll(index, c)
            d()
        }
    }
}
