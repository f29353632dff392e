/*
 * Shows a processing animation while its Hilt-provided view model runs the payment, and passes
 * each effect that view model emits to the caller. Navigation effects go to onNavigationRequested
 * unchanged, and error effects are unwrapped to their exception for onError.
 */
package mr

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.hilt.navigation.compose.hiltViewModel
import app.error2.ApiException
import mr.ProcessingContract.ProcessingEffect
import app.pin2.IconResources
import app.pin2.ProcessingAnimation

@Composable
fun ProcessingScreen(
    onError: (exception: ApiException) -> Unit,
    onNavigationRequested: (navEvent: ProcessingEffect.NavigateEffect) -> Unit
) {
    val viewModel: ProcessingViewModel = hiltViewModel()

    // The constant key starts collecting once, when the screen enters composition, and keeps it
    // running across recompositions; collection is cancelled when the screen leaves composition.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        viewModel.effects.collect { effect: ProcessingEffect ->
            when (effect) {
                is ProcessingEffect.NavigateEffect -> {
                    onNavigationRequested(effect)
                }

                is ProcessingEffect.ErrorEffect -> {
                    onError(effect.exception)
                }
            }
        }
    }
    ProcessingAnimation(
        modifier = Modifier.testTag("microfinance_processing_screen"),
        context = LocalContext.current,
        icon = IconResources.Drawables.processing
    )
}
