/*
 * Shows a loading dialog while the view model refreshes account data, then hands the outcome to
 * the caller. The drawer gesture is off while this screen is in composition and back on once it
 * leaves. A launched effect sends the idle event that starts the refresh, then collects effects:
 * errors go to onError and successes to onNavigationRequested.
 */
package agentstatus.loader

import agentstatus.AgentStatusContract as UiState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import app.error2.ApiException
import app.ui.composables.LoadingDialog
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun AgentStatusLoadingScreen(
    viewModel: AgentStatusLoadingViewModel = hiltViewModel(),
    onDrawerGestureChange: (Boolean) -> Unit,
    onError: (ApiException) -> Unit,
    onNavigationRequested: (UiState.Result.SuccessResult) -> Unit
) {
    DisposableEffect(Unit) {
        onDrawerGestureChange(false)
        onDispose {
            onDrawerGestureChange(true)
        }
    }

    // The constant key keeps this effect from restarting on recomposition, so the idle event is
    // sent once per entry into composition.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.setEvent(UiState.Idle.DefaultIdle)

        viewModel.effects
            .onEach { effect ->
                when (effect) {
                    is UiState.Result.ErrorResult -> onError.invoke(effect.error)
                    is UiState.Result.SuccessResult -> onNavigationRequested.invoke(effect)
                }
            }
            .collect()
    }

    LoadingDialog()
}
