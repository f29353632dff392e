/*
 * Exposes a Map through the ReadOnlyMap interface: size and lookups forward to the wrapped map,
 * while keys, values and entries are wrapped once, at construction, in read-only set and
 * collection wrappers.
 */
package app.collections.readonly

import collections.ReadOnlyCollection
import collections.ReadOnlyMap
import collections.ReadOnlySet

class ReadOnlyMapWrapper<K, V>(impl: Map<K, V>) : ReadOnlyMap<K, V>, Map<K, V> {
    private val delegate = impl
    override val keys: ReadOnlySet<K> = ReadOnlySetWrapper(impl.keys)
    override val values: ReadOnlyCollection<V> = ReadOnlyCollectionWrapper(impl.values)
    override val entries: ReadOnlySet<Map.Entry<K, V>> = ReadOnlySetWrapper(impl.entries)

    override val size: Int
        get() = delegate.size

    override fun containsKey(key: K): Boolean = delegate.containsKey(key)

    override fun containsValue(value: V): Boolean = delegate.containsValue(value)

    /**
     * Delegates to the wrapped map, so a wrapper can equal a plain Map that holds the same
     * entries.
     */
    override fun equals(other: Any?): Boolean = delegate.equals(other)

    override fun get(key: K): V? = delegate[key]

    override fun hashCode(): Int = delegate.hashCode()

    override fun isEmpty(): Boolean = delegate.isEmpty()

    override fun toString(): String = delegate.toString()
}
