/*
 * Keeps items of one type in an in-memory map keyed by string id, where put overwrites any entry
 * with the same id and get throws MissingEntryException for an unknown id instead of returning
 * null.
 */
package app.pdf.cache

import java.io.IOException
import java.util.HashMap

abstract class KeyedCache<T> {

    private val entries: MutableMap<String, T> = HashMap()

    private fun containsId(id: String): Boolean {
        return entries.containsKey(id)
    }

    /**
     * Drops every entry without going through remove, so any cleanup that a subclass does in
     * remove is skipped.
     */
    fun clear() {
        entries.clear()
    }

    /**
     * Removing an absent id does nothing at this level.
     */
    @Throws(IOException::class, MissingEntryException::class)
    protected open fun remove(id: String) {
        entries.remove(id)
    }

    @Throws(MissingEntryException::class)
    operator fun get(id: String): T {
        return if (containsId(id)) {
            entries[id]!!
        } else {
            throw MissingEntryException(id)
        }
    }

    fun put(id: String, item: T) {
        entries[id] = item
    }
}
