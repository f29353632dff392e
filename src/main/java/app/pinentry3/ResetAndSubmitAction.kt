/*
 * Clears a Compose boolean state and then, in a new coroutine, shows a modal bottom sheet.
 */
package app.pinentry3

import androidx.compose.runtime.MutableState as v2_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState as m3_2

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
private class ResetAndSubmitAction(
    private val flag: v2_2<Boolean>,
    private val scope: CoroutineScope,
    private val sheetState: m3_2,
) {
    fun resetAndSubmit() {
        // The flag is set before launch, so it is already false before the sheet starts to show.
        flag.value = false
        scope.launch {
            // show() suspends until the sheet's animation finishes or is interrupted.
            sheetState.show()
        }
    }
}
