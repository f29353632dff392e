/*
 * Hides the bottom sheet in a new coroutine on scope and sets sheetOpen to false when that
 * coroutine ends.
 */
package app.cashin.pin

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState as m3_2

@OptIn(ExperimentalMaterialApi::class)
class LaunchPinRetry(private val scope: CoroutineScope, private val sheetState: m3_2, private val sheetOpen: MutableState<Boolean>) : Function0<Unit> {
    fun launchSubmit() {
        scope.launch {
            sheetState.hide()
        }.invokeOnCompletion {
            sheetOpen.value = false
        }
    }

    override fun invoke() {
        launchSubmit()
    }
}
