/*
 * Narrows a Map's keys, values and entries views to the read-only collection types.
 */
package collections

interface ReadOnlyMap<K, out V>: Map<K, V> {
    override val entries: ReadOnlySet<Map.Entry<K, V>>
    override val keys: ReadOnlySet<K>
    override val values: ReadOnlyCollection<V>
}
