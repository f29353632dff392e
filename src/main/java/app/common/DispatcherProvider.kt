package app.common

import yt0.k1_2
import yt0.n0_2

/**
 * Default bodies let an implementation override just the dispatchers it needs.
 */
interface DispatcherProvider {
    fun mainDispatcher(): n0_2 {
        return k1_2.e()
    }

    fun unconfinedDispatcher(): n0_2 {
        return k1_2.g()
    }

    fun defaultDispatcher(): n0_2 {
        return k1_2.a()
    }

    fun ioDispatcher(): n0_2 {
        return k1_2.c()
    }
}
