/*
 * Suspends in the hide extension on sheetState, giving it an InvokeCallbackWithValue that passes
 * the stored error to onError; LaunchSubmitAction launches it.
 */
package app.remittance.nav

import app.error2.ApiException
import app.shared.util.hide
import androidx.compose.material.ModalBottomSheetState

internal class RemittanceSubmitCoroutine(
    private val sheetState: ModalBottomSheetState,
    private val onError: (ApiException) -> Unit,
    private val error: ApiException,
) {
    suspend operator fun invoke() = sheetState.hide(InvokeCallbackWithValue(onError, error))
}
