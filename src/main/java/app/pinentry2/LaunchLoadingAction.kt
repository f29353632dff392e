package app.pinentry2

import androidx.compose.runtime.MutableState
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/**
 * Sets the loading flag and then hides the sheet (hide()) from a coroutine
 */
class LaunchLoadingAction(
    private val scope: CoroutineScope,
    private val loading: MutableState<Boolean>,
    private val sheetState: ModalBottomSheetState
) {
    fun launchLoading() {
        scope.launch {
            // Set inside the launched block, unlike ResetPinAction, which clears its flag before
            // launching.
            loading.value = true
            sheetState.hide()
        }
    }
}
