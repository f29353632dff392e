package cashin.ui.home

import c5.h_2
import yt0.delay

/**
 * Calls `n(true)` on the captured object, then waits 300 ms.
 */
internal class DelayedShowCoroutine(private val controller: h_2) {
    suspend fun run() {
        controller.n(true)
        // The 300 ms wait comes after n(true), so callers resume only afterwards.
        delay(300L)
    }
}
