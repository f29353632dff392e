package cashin.ui.home

import androidx.compose.ui.focus.FocusManager as h_2
import kotlinx.coroutines.delay

/**
 * Calls `clearFocus(true)` on the captured FocusManager, then waits 300 ms.
 */
internal class DelayedShowCoroutine(private val controller: h_2) {
    suspend fun run() {
        controller.clearFocus(true)
        // The 300 ms wait comes after clearFocus(true), so callers resume only afterwards.
        delay(300L)
    }
}
