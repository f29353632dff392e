package app.pinentry2

import i4.v2_2
import t3.m3_2
import yt0.e
import yt0.s0_2

/**
 * Sets the loading flag and then calls the sheet state's n() from a coroutine
 */
class LaunchLoadingAction(
    private val scope: s0_2,
    private val loading: v2_2<Boolean>,
    private val sheetState: m3_2
) {
    fun launchLoading() {
        scope.e {
            // Set inside the e block, unlike ResetPinAction, which clears its flag before calling
            // e.
            loading.value = true
            sheetState.n()
        }
    }
}
