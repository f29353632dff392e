package cashin.ui.home

import androidx.compose.ui.focus.FocusManager as h_2
import kotlinx.coroutines.delay

/**
 * Calls `n(true)` on the captured object, then waits 300 ms.
 */
internal class DelayedShowCoroutine(private val controller: h_2) {
    suspend fun run() {
        controller.clearFocus(true)
        // The 300 ms wait comes after n(true), so callers resume only afterwards.
        delay(300L)
    }
}
