/*
 * Shows the agent status bottom sheet. Proceed and close clicks become ConfirmEffect and
 * DismissEffect events on the view model, and any NavigateAction the view model emits is passed to
 * the caller's navigation callback.
 */
package app.agentstatus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun AgentStatusBottomSheetScreen(
    viewModel: AgentStatusModalViewModel = hiltViewModel(),
    onDrawerGestureChange: (Boolean) -> Unit,
    onNavigationRequested: (AgentStatusContract.AgentStatusAction.NavigateAction) -> Unit,
) {
    // Drawer gestures stay disabled while this sheet is shown
    DisposableEffect(Unit) {
        onDrawerGestureChange(false)

        // Runs when the sheet leaves composition, which gives drawer gestures back.
        onDispose {
            onDrawerGestureChange(true)
        }
    }

    // The constant key keeps a single collector across recompositions. Effects other than
    // NavigateAction are dropped.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.effects.onEach { effect ->
            if (effect is AgentStatusContract.AgentStatusAction.NavigateAction) {
                onNavigationRequested(effect)
            }
        }.collect()
    }


    AgentStatusContent(
        onClickProceed = {
            viewModel.setEvent(event = AgentStatusContract.AgentStatusEffect.ConfirmEffect)
        },
        onClickClose = {
            viewModel.setEvent(event = AgentStatusContract.AgentStatusEffect.DismissEffect)
        },
    )
}
