package app.cache

import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get

/** The cached value for [key] when there is one, else a fetch that is then cached. */
suspend fun <K : Any, V : Any> Store<K, V>.fetchOrCache(key: K): V = get(key)

/** Always fetches [key] anew and replaces the cached value. */
suspend fun <K : Any, V : Any> Store<K, V>.refreshCache(key: K): V = fresh(key)
