/*
 * Starts a new coroutine in scope for each error, where RemittanceSubmitCoroutine hands onError,
 * bound to that error, to the hide extension on sheetState; invoke returns without waiting.
 */
package app.remittance.nav

import app.error2.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

internal class LaunchSubmitAction(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val onError: (ApiException) -> Unit,
) {
    operator fun invoke(error: ApiException) {
        scope.launch { RemittanceSubmitCoroutine(sheetState, onError, error).invoke() }
    }
}
