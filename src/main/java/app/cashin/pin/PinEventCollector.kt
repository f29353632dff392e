package app.cashin.pin

import androidx.compose.runtime.MutableState
import app.error2.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState as m3_2

@OptIn(ExperimentalMaterialApi::class)
class PinEventCollector(private val onStep: Function1<PinContract.PinEffect.PinStep, Unit>, private val onError: Function1<ApiException, Unit>, private val scope: CoroutineScope, private val visible: MutableState<Boolean>, private val sheetState: m3_2) : suspend (PinContract.PinEffect) -> Unit {
    override suspend fun invoke(event: PinContract.PinEffect) {
        when (event) {
            is PinContract.PinEffect.PinStep -> onStep(event)
            is PinContract.PinEffect.GenericError -> onError(event.exception)
            is PinContract.PinEffect.Success -> {
                // The flag is set synchronously, before the delayed show() call below.
                visible.value = true
                // Launched on scope instead of awaited, so this collector isn't held for the 100
                // ms delay before sheetState.show().
                scope.launch {
                    delay(100)
                    sheetState.show()
                }
            }
        }
    }
}
