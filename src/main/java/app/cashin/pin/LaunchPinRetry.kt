package app.cashin.pin

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import t3.m3_2

class LaunchPinRetry(private val scope: CoroutineScope, private val sheetState: m3_2, private val sheetOpen: MutableState<Boolean>) : Function0<Unit> {
    fun launchSubmit() {
        scope.launch {
            sheetState.n()
        }.invokeOnCompletion {
            // Runs on normal completion, failure or cancellation, so the flag always ends false.
            setSheetOpen(sheetOpen, false)
        }
    }

    override fun invoke() {
        launchSubmit()
    }
}
