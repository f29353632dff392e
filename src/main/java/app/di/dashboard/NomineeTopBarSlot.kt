/*
 * Top bar slot showing a toolbar titled from a string resource, whose two actions send events to
 * the view model.
 */
package app.di.dashboard

import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.composables.Toolbar

class NomineeTopBarSlot(
    private val viewModel: NomineeInformationViewModel
) {
    @Composable
    operator fun invoke() {
        TopAppBar {
            // Argument order matters: the first lambda sends ContinueEvent and the second sends
            // BackEvent.
            Toolbar(
                stringResource(R.string.nominee_information_title),
                { viewModel.setEvent(NomineeUiModels.NomineeInput.ContinueEvent) },
                { viewModel.setEvent(NomineeUiModels.NomineeInput.BackEvent) }
            )
        }
    }
}
