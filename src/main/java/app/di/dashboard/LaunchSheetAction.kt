/*
 * Callable action that shows the bottom sheet in the given scope and clears the shared loading
 * flag once showing ends.
 */
package app.di.dashboard

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val isLoading: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        launchSheetJob()
    }

    private fun launchSheetJob() {
        // The completion handler also runs on cancellation or failure, so the flag is cleared on
        // every outcome.
        scope.launch { sheetState.show() }.invokeOnCompletion { isLoading.value = false }
    }
}
