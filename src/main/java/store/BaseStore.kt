/*
 * Declares how Store4 caches keyed by a (String, I) pair are built: in memory with a default
 * five-minute expiry, or with JSON file persistence under a directory.
 */
package store

import com.dropbox.android.external.store4.Store
import java.io.IOException
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

interface BaseStore<I, O : Any> {
    fun buildStore(expirationTime: Duration = 5.minutes, fetcher: suspend (I) -> O): Store<Pair<String, I>, O>

    @Throws(IOException::class)
    suspend fun store(
        dir: String,
        fromJson: suspend (String?) -> O,
        toJson: suspend (O) -> String,
        doFetch: suspend (I) -> O,
    ): Store<Pair<String, I>, O>
}
