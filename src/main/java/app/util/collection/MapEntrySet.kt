/*
 * Mutable set of map entries whose membership test is routed to containsEntry.
 */
package app.util.collection



public abstract class MapEntrySet<E : Map.Entry<@UnsafeVariance K, @UnsafeVariance V>, out K, out V> :
    AbstractMutableSet<E>() {
    /**
     * Final, so subclasses change lookup only through containsEntry.
     */
    final override operator fun contains(element: E): Boolean = containsEntry(element)
    abstract fun containsEntry(element: Map.Entry<@UnsafeVariance K, @UnsafeVariance V>): Boolean

    override fun remove(element: E): Boolean = super.remove(element)
}
