/*
 * Suspend Boolean flags by String key; reads can return null.
 */
package api.session

interface FlagStore {

    suspend fun getFlag(key: String): Boolean?

    suspend fun setFlag(key: String, value: Boolean)
}
