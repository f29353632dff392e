package app.util6

public object MapEquality {
    public fun <K, V> containsEntry(map: Map<K, V>, element: Map.Entry<K, V>): Boolean =
        map[element.key]?.equals(element.value) ?: (element.value == null && map.containsKey(element.key))

    /**
     * Checks whether the given [thisMap] and [otherMap] have the same content, i.e. every entry of
     * [otherMap] is also an entry of [thisMap].
     *
     * Maps of different sizes are not equal, and `false` is returned.
     */
    @Suppress("UNCHECKED_CAST")
    public fun <K, V> mapsEqual(thisMap: Map<K, V>, otherMap: Map<*, *>): Boolean {
        // the sizes must match up-front
        if (thisMap.size != otherMap.size) return false
        // With equal sizes, the maps are equal when every entry of otherMap is contained in thisMap.
        return otherMap.entries.all { containsEntry(thisMap, it as Map.Entry<K, V>) }
    }

    /**
     * Set hash is the sum of entry hashes, so it does not depend on iteration order.
     */
    public fun <K, V> entrySetHash(map: Map<K, V>): Int =
        map.entries.hashCode()
}
