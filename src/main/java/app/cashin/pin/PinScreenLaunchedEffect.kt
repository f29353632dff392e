package app.cashin.pin

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState as m3_2

@OptIn(ExperimentalMaterialApi::class)
class PinScreenLaunchedEffect(private val sheetState: m3_2) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs sheetState.hide() in the caller's coroutine, so invoke returns only after hide() finishes.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
