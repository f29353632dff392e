package app.pinentry3

import i4.v2_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import t3.m3_2

private class ResetAndSubmitAction(
    private val flag: v2_2<Boolean>,
    private val scope: CoroutineScope,
    private val sheetState: m3_2,
) {
    fun resetAndSubmit() {
        // The flag is cleared synchronously, before t() runs in the launched coroutine.
        flag.value = false
        scope.launch {
            sheetState.t()
        }
    }
}
