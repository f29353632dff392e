/*
 * Shows a processing animation while the processing view model runs its payment call. It forwards
 * each effect the view model emits to one of two callbacks, navigation effects to one and errors
 * to the other. The screen keeps no state of its own, because the view model's init starts the
 * work.
 */
package b2b.processing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.hilt.navigation.compose.hiltViewModel
import app.error2.ApiException
import app.pin2.IconResources
import app.pin2.ProcessingAnimation
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun ProcessingScreen(
    onError: (ApiException) -> Unit,
    onNavigationRequested: (ProcessingContract.Effect.Navigation) -> Unit
) {
    val context = LocalContext.current
    val viewModel = hiltViewModel<ProcessingViewModel>()
    val effects = viewModel.effects
    // The constant key makes collection start once when the composable enters composition and not
    // restart on recomposition. Collection stops when the screen leaves composition.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        effects
            .onEach { effect ->
                when (effect) {
                    is ProcessingContract.Effect.Navigation -> onNavigationRequested(effect)
                    is ProcessingContract.Effect.Error -> onError(effect.exception)
                }
            }.collect()
    }
    ProcessingAnimation(
        modifier = Modifier.testTag("tag_processing_screen"),
        context = context,
        icon = IconResources.Drawables.processingAnimation
    )
}
