package app.pinentry3

import androidx.compose.runtime.MutableState as v2_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState as m3_2

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
private class LaunchLoadingAction(
    private val scope: CoroutineScope,
    private val isLoading: v2_2<Boolean>,
    private val sheetState: m3_2,
) {
    fun launchShowLoading() {
        // Both steps run inside the launched coroutine: the flag first, then hide().
        scope.launch {
            isLoading.value = true
            sheetState.hide()
        }
    }
}
