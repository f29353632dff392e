package app.pinentry2

import i4.v2_2
import androidx.compose.material.ModalBottomSheetState
import yt0.e
import kotlinx.coroutines.CoroutineScope

/**
 * Sets the loading flag and then calls the sheet state's n() from a coroutine
 */
class LaunchLoadingAction(
    private val scope: CoroutineScope,
    private val loading: v2_2<Boolean>,
    private val sheetState: ModalBottomSheetState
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
