package app.viewmodel2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import app.error2.ApiException
import app.ui.composables.LoadingDialog
import app.viewmodel2.RecommendationFetcherContract.Effect
import app.viewmodel2.RecommendationFetcherContract.Event
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Screen to fetch recommendations for a customer.
 */
@Composable
fun RecommendationFetcherScreen(
    customerMsisdn: String,
    viewModel: RecommendationFetcherViewModel = hiltViewModel(),
    onDrawerGestureChange: (Boolean) -> Unit,
    onError: (ApiException) -> Unit,
    onNavigationRequested: (Effect.NavigationRequested) -> Unit,
) {
    // Read the current state from the exposed uiState
    val state = viewModel.uiState.value

    // The drawer swipe gesture is off only while this screen is in composition. The Unit key stops
    // recomposition from toggling it, and onDispose turns it back on.
    DisposableEffect(Unit) {
        onDrawerGestureChange(false)
        onDispose {
            onDrawerGestureChange(true)
        }
    }

    // The constant key runs this block once per entry into composition. It asks for the fetch
    // first, then collection suspends here until the screen leaves.
    LaunchedEffect("launch-listen-to-effects") {
        // Send the initial event using the passed-in msisdn
        viewModel.setEvent(Event.AuthorizeFailedEvent(customerMsisdn))

        viewModel.effects.onEach { effect ->
            when (effect) {
                is Effect.NavigationRequested -> onNavigationRequested(effect)
                is Effect.ErrorOccurred -> onError(effect.error)
            }
        }.collect() // Use collect to start the flow
    }

    if (state.isLoading) {
        LoadingDialog()
    }
}
