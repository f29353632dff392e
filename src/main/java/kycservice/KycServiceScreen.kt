/*
 * Hosts a Flutter view inside a Compose Scaffold and connects it to the view model. On entering
 * composition it sends InitData with the registration request, then collects effects and passes
 * each Destination to onNavigationRequested. The effect is keyed by a constant, so it does not
 * rerun if sdkProperties changes. While state.isLoading is true, a loading dialog is shown
 * alongside the Flutter content.
 */
package kycservice

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import io.flutter.embedding.android.FlutterView
import app.flutter.bridge.FlutterViewEngine
import app.ui.theme.AppColors
import app.ui.theme.ColorPalette
import com.prinonia.businessapp.flutter.youthregistration.PigeonYouthRegistrationApi
import app.ui.composables.LoadingDialog
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kycservice.KycServiceContract.Action.InitData
import kycservice.KycServiceContract.NavigationEvent

/**
 * viewModel defaults to a Hilt instance from the nearest ViewModelStoreOwner. flutterViewEngine is
 * a function, so the engine is fetched only when the view is built.
 */
@Composable
fun KycServiceScreen(
    activity: Activity,
    sdkProperties: PigeonYouthRegistrationApi.RegistrationRequest,
    viewModel: KycServiceViewModel = hiltViewModel(),
    flutterViewEngine: () -> FlutterViewEngine,
    onNavigationRequested: (destination: NavigationEvent.Destination) -> Unit,
) {
    val state = viewModel.uiState.value
    // Sends the initial data once, then forwards navigation effects to the caller
    LaunchedEffect("launch-listen-to-effects", block = {
        viewModel.setEvent(InitData(sdkProperties))

        viewModel.effects.onEach { effect ->
            when (effect) {
                is NavigationEvent.Destination -> onNavigationRequested(effect)
            }
        }.collect()
    })
    // The dialog is composed only while the flag is true, so clearing isLoading removes it on the
    // next recomposition.
    if (state.isLoading) {
        LoadingDialog()
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = rememberScaffoldState(),
        backgroundColor = ColorPalette.white,
    ) { contentPadding ->
        AndroidView(
            factory = { context ->
                FlutterView(context).apply {
                    // The factory runs when AndroidView first creates its view, so the engine is
                    // attached to this FlutterView then and is not attached again on later
                    // recompositions.
                    flutterViewEngine().attachView(this)
                    // These colours are set on the whole activity window, not only on this view.
                    activity.window.apply {
                        decorView.setBackgroundColor(AppColors.background.toArgb())
                        navigationBarColor = AppColors.navigationBar.toArgb()
                    }
                }
            },
            modifier = Modifier.padding(contentPadding).fillMaxWidth(),
        )
    }
}
