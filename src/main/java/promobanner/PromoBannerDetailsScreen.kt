/*
 * Shows promo banner details backed by a Hilt-provided view model. Button taps become contract
 * events, and navigation effects are forwarded to the caller. The drawer gesture stays disabled
 * while the screen is in composition.
 */
package promobanner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import app.promo.PromoBanner
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun PromoBannerDetailsScreen(
    isDrawerEnabled: Boolean,
    promoBanner: PromoBanner,
    onDrawerGestureChange: (it: Boolean) -> Unit,
    onNavigationRequested: (navigationEffect: PromoBannerContract.Effect.Navigation) -> Unit,
) {
    val viewModel: PromoBannerDetailsViewModel = hiltViewModel()


    /** Lock the drawer on this screen */
    DisposableEffect(Unit) {
        onDrawerGestureChange(false)
        // Runs when the screen leaves composition, re-enabling the drawer gesture; the Unit key
        // means the lock is applied once per entry.
        onDispose {
            onDrawerGestureChange(true)
        }
    }

    // The constant key starts collection once and cancels it when the screen leaves composition;
    // effects that are not Navigation are dropped.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.effects.onEach { effect ->
            if (effect is PromoBannerContract.Effect.Navigation) {
                onNavigationRequested(effect)
            }
        }.collect()
    }



    PromoBannerDetailsContent(
        isDrawerEnabled = isDrawerEnabled,
        promoBanner = promoBanner,
        onProceed = { viewModel.setEvent(PromoBannerContract.Event.Proceed(promoBanner)) },
        onCancel = { viewModel.setEvent(PromoBannerContract.Event.Cancel) },
    )
}
