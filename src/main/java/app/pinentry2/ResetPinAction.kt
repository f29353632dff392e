package app.pinentry2

import i4.v2_2
import t3.m3_2
import yt0.e
import yt0.s0_2

/**
 * Clears the loading flag and then calls the sheet state's t() from a coroutine
 */
class ResetPinAction(
    private val loading: v2_2<Boolean>,
    private val scope: s0_2,
    private val sheetState: m3_2
) {
    fun resetPin() {
        // Cleared before calling e, not inside its block as LaunchLoadingAction sets it.
        loading.value = false
        scope.e {
            sheetState.t()
        }
    }
}
