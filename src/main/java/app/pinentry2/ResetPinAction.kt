package app.pinentry2

import i4.v2_2
import androidx.compose.material.ModalBottomSheetState
import yt0.e
import kotlinx.coroutines.CoroutineScope

/**
 * Clears the loading flag and then calls the sheet state's t() from a coroutine
 */
class ResetPinAction(
    private val loading: v2_2<Boolean>,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) {
    fun resetPin() {
        // Cleared before calling e, not inside its block as LaunchLoadingAction sets it.
        loading.value = false
        scope.e {
            sheetState.t()
        }
    }
}
