/*
 * Shows a processing animation while collecting effects from a Hilt-provided ProcessingViewModel
 * and passing each one to the caller's callbacks. The view model comes from the current
 * LocalViewModelStoreOwner, so anything else scoped to that owner shares it, and composing without
 * an owner throws. Navigation requests go to onNavigationRequested unchanged, and errors go to
 * onError as the bare exception.
 */
package zennebex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.error2.ApiException
import app.pin2.IconResources
import app.pin2.ProcessingAnimation
import zennebex.ProcessingContract.ProcessingEffect
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Composable screen for Processing flow
 * Owns its ViewModel
 *
 * @param onError Error callback
 * @param onNavigationRequested Navigation callback for success/pin-input
 */
@Composable
fun ProcessingScreen(
    onError: (ApiException) -> Unit,
    onNavigationRequested: (ProcessingEffect.NavigateRequest) -> Unit
) {
    // ViewModel scoped to the current ViewModelStoreOwner
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    // On recomposition hiltViewModel returns the instance already stored for this owner, so
    // effects keep coming from the same view model.
    val viewModel: ProcessingViewModel = hiltViewModel(viewModelStoreOwner)

    // Collect effects
    LaunchedEffect("launch-listen-to-effects") {
        // The constant key starts collection once, when the screen enters composition, and cancels
        // it when the screen leaves.
        viewModel.effects
            .onEach { effect ->
                when (effect) {
                    is ProcessingEffect.NavigateRequest -> onNavigationRequested(effect)
                    is ProcessingEffect.ShowError -> onError(effect.exception)
                }
            }
            .collect()
    }
    // Processing UI
    ProcessingAnimation(
        modifier = Modifier.testTag("PROCESSING_SCREEN"),
        context = LocalContext.current,
        icon = IconResources.Drawables.Processing
    )
}
