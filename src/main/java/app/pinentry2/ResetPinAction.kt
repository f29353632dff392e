package app.pinentry2

import androidx.compose.runtime.MutableState
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/**
 * Clears the loading flag and then calls the sheet state's t() from a coroutine
 */
class ResetPinAction(
    private val loading: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) {
    fun resetPin() {
        // Cleared before launching, not inside the launched block as LaunchLoadingAction sets it.
        loading.value = false
        scope.launch {
            sheetState.show()
        }
    }
}
