/*
 * Launches a coroutine that marks the input as focused and then hides the sheet.
 */
package app.pin

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
private class LaunchResetStateLambda(
    private val coroutineScope: CoroutineScope,
    private val focused: MutableState<Boolean>,
    private val sheetState: SheetState
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            focused.value = true
            // hide is a suspend call, so it needs the launched coroutine; focus flips before the
            // hide begins.
            sheetState.hide()
        }
    }
}
