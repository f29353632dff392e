/*
 * Launches a coroutine that calls the hide extension on the sheet state, passing a lambda that
 * hands the ApiException to onClick.
 */
package app.remittance.nav

import app.error2.ApiException
import app.shared.util.hide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

class NavItemClickHandler(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val onClick: (ApiException) -> Unit,
) : (ApiException) -> Unit {
    override fun invoke(it: ApiException) = onItemClick(it)

    fun onItemClick(it: ApiException) {
        // Launched on scope, so onItemClick returns without waiting for the sheet.
        scope.launch {
            sheetState.hide {
                onClick(it)
            }
        }
    }
}
