/*
 * Contract for storing, loading and clearing a single tracking key.
 */
package eventstream

public interface EventTrackerPreferences {

    public fun clear()

    public fun saveKey(key: String)

    public fun loadKey(): String
}
