/*
 * Clears focus at once, then launches a coroutine that expands the sheet.
 */
package app.pin

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
private class ResetAndScrollLambda(
    private val focused: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val sheetState: SheetState
) : () -> Unit {
    override fun invoke() {
        // Focus changes synchronously before expand suspends, so it takes effect even if the
        // launched expansion is cancelled.
        focused.value = false
        coroutineScope.launch {
            sheetState.expand()
        }
    }
}
