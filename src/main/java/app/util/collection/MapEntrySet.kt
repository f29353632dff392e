package app.util.collection

import app.util3.AbstractSetBase

public abstract class MapEntrySet<E : Map.Entry<@UnsafeVariance K, @UnsafeVariance V>, out K, out V> :
    AbstractSetBase<E>() {
    /**
     * Membership delegates to containsEntry, which accepts any entry of K and V.
     */
    final override operator fun contains(element: E): Boolean = containsEntry(element)
    abstract fun containsEntry(element: Map.Entry<@UnsafeVariance K, @UnsafeVariance V>): Boolean

    override fun remove(element: E): Boolean = super.remove(element)
}
