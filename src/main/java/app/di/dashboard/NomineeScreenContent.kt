/*
 * Composable slot that renders the nominee form with the scaffold's padding and forwards every
 * field event to the view model. On proceed it sets the shared loading flag, sends a dismiss
 * event, then hides the bottom sheet from a coroutine. A loading dialog is drawn over the form
 * while the state reports loading.
 */
package app.di.dashboard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.composables.LoadingDialog
import app.home3.NomineeInformationPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NomineeScreenContent(
    private val page: NomineeInformationPage,
    private val label: String,
    private val state: NomineeUiModels.NomineeState,
    private val isLoading: MutableState<Boolean>,
    private val viewModel: NomineeInformationViewModel,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        NomineeInformationScreenContent(
            modifier = Modifier.padding(paddingValues),
            page = page,
            customerMsisdn = label,
            inputValues = state.genericInputMap,
            canProceed = { state.canProceed.value },
            onProceed = {
                isLoading.value = true
                viewModel.setEvent(NomineeUiModels.NomineeInput.DismissEvent)
                scope.launch {
                    // Waits 100 ms after the dismiss event is sent before hiding the sheet.
                    delay(100)
                    sheetState.hide()
                }
            },
            onEvent = { viewModel.setEvent(it) }
        )

        // Reads state.isLoading, not the shared isLoading flag that onProceed sets, so the two can
        // differ.
        if (state.isLoading) LoadingDialog()
    }
}
