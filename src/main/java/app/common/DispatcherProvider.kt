package app.common

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Default bodies let an implementation override just the dispatchers it needs.
 */
interface DispatcherProvider {
    fun mainDispatcher(): CoroutineDispatcher {
        return Dispatchers.Main
    }

    fun unconfinedDispatcher(): CoroutineDispatcher {
        return Dispatchers.Unconfined
    }

    fun defaultDispatcher(): CoroutineDispatcher {
        return Dispatchers.Default
    }

    fun ioDispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    /** The same dispatchers read as properties, the way many view models read them. */
    val mainDispatcher: CoroutineDispatcher get() = mainDispatcher()
    val ioDispatcher: CoroutineDispatcher get() = ioDispatcher()
}
