/*
 * Hosts the status view model, forwards its navigation effects and errors to the caller's
 * callbacks, and shows a loading dialog while the state says loading.
 */
package app.di.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import app.error2.ApiException
import app.ui.composables.LoadingDialog
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun StatusScreen(
    onError: (error: ApiException) -> Unit,
    onNavigationRequested: (navigationEffect: StatusContract.Effect.Navigation) -> Unit,
) {
    val viewModel = hiltViewModel<StatusViewModel>()
    val state = viewModel.uiState.value

    // The constant key starts this collector once, when the screen enters composition, and keeps
    // it running across recompositions. Leaving composition cancels it.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        viewModel.effects.onEach { effect ->
            when (effect) {
                is StatusContract.Effect.Navigation -> onNavigationRequested(effect)
                is StatusContract.Effect.GenericError -> onError(effect.exception)
            }
        }.collect()
    }

    if (state.isLoading)
        LoadingDialog()
}
