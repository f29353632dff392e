/*
 * Builds Store4 caches whose keys pair a string with a fetch input: the fetcher only ever sees the
 * input half, while the string half names the on-disk entry. buildStore returns a memory-only
 * store whose entries expire a fixed time after being written. store returns a store backed by
 * JSON files under the app cache directory, converted through the given fromJson and toJson.
 */
package store

import android.content.Context
import com.dropbox.android.external.fs3.FileSystemPersister
import com.dropbox.android.external.fs3.PathResolver
import com.dropbox.android.external.fs3.filesystem.FileSystemFactory
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.MemoryPolicy
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import kotlin.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.Buffer

@OptIn(kotlin.time.ExperimentalTime::class)
class AppDataStore<I, O : Any> @Inject constructor(
    @ApplicationContext private val context: Context
) : BaseStore<I, O> {

  /**
   * The string half of each key is dropped before fetching, so keys that differ only in that
   * string are cached separately but pass the same input to fetcher.
   */
  override fun buildStore(
      expirationTime: Duration,
      fetcher: suspend (I) -> O,
  ): Store<Pair<String, I>, O> =
      StoreBuilder
          .from(Fetcher.of { key: Pair<String, I> -> fetcher(key.second) })
          .cachePolicy(
              MemoryPolicy.builder<Pair<String, I>, O>().setExpireAfterWrite(expirationTime).build())
          .build()

  @Throws(IOException::class)
  override suspend fun store(
      dir: String,
      fromJson: suspend (String?) -> O,
      toJson: suspend (O) -> String,
      doFetch: suspend (I) -> O,
  ): Store<Pair<String, I>, O> {
    val storage = FileSystemFactory.create(context.cacheDir)
    val fileStore =
        FileSystemPersister.create(
            storage,
            object : PathResolver<Pair<String, I>> {
              // Only key.first picks the file, so ("user", 1) and ("user", 2) both resolve to
              // "$dir/user" even though they fetch different inputs.
              override fun resolve(key: Pair<String, I>): String = "$dir/${key.first}"
            })
    val store =
        StoreBuilder.from(
            Fetcher.of { key: Pair<String, I> -> doFetch(key.second) },
            SourceOfTruth.of<Pair<String, I>, O, O>(
                nonFlowReader = { key: Pair<String, I> ->
                  // Any read or parse failure yields no cached value.
                  runCatching {
                    fileStore
                        .read(key)
                        ?.readString(StandardCharsets.UTF_8)
                        ?.let { string -> fromJson(string) }
                  }.getOrNull()
                },
                writer = { key: Pair<String, I>, value: O ->
                  Buffer()
                      .also { buffer ->
                        withContext(Dispatchers.IO) {
                          // The JSON is built on the IO dispatcher before the buffer is handed to
                          // the persister.
                          buffer.writeUtf8(toJson(value))
                        }
                        fileStore.write(key, buffer)
                        buffer.close()
                      }
                },
                delete = { storage.delete("$dir/${it.first}") },
                deleteAll = { storage.deleteAll(dir) }))
    return store.build()
  }
}
