/*
 * Declares a read-only map whose put, remove and clear operations return a ModifiableMap, with a
 * MutableMap builder that converts back through build.
 */
package collections

interface ModifiableMap<K, V> : ReadOnlyMap<K, V> {

    fun builder(): ModifiableMap.Builder<K, V>

    fun clear(): ModifiableMap<K, V>

    fun put(key: K, value: V): ModifiableMap<K, V>

    fun putAll(m: Map<out K, V>): ModifiableMap<K, V>

    fun remove(key: K): ModifiableMap<K, V>

    fun remove(key: K, value: V): ModifiableMap<K, V>


    interface Builder<K, V>: MutableMap<K, V> {
        fun build(): ModifiableMap<K, V>
    }
}
