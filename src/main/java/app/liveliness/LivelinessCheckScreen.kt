/*
 * Hosts a Flutter-rendered liveliness check inside a Compose scaffold and connects it to a view
 * model. The screen collects the view model's one-off effects: verdicts go to the navigation
 * callback and generic errors go to the error callback. Lifecycle pause and resume become Skip and
 * Confirm events, and drawer gestures stay disabled while the screen is composed. The header's
 * navigation click, the confirmation dialog's buttons and the lifecycle observer all send events
 * back through setEvent. The UI state's flags decide whether the loading dialog, the confirmation
 * dialog and the toolbar shadow appear.
 */
package app.liveliness

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.error2.ApiException
import app.flutter.bridge.FlutterViewEngine
import app.dialog2.showMessageDialog
import app.liveliness.LivelinessCheckContract.Event
import app.liveliness.LivelinessCheckContract.Outcome
import logging.Logger
import app.resources.R
import app.ui.composables.LoadingDialog
import app.ui.composables.Toolbar
import app.ui.theme.AppColors
import app.ui.theme.ColorPalette
import io.flutter.embedding.android.FlutterView

/**
 * A composable function that represents the Liveliness Check screen.
 *
 * @param activity The activity associated with the screen.
 * @param flutterViewEngine A function that returns the FlutterViewEngine instance.
 * @param onDrawerGestureChange A callback to handle drawer gesture changes.
 * @param onError A callback to handle API exceptions.
 * @param onNavigationRequested A callback to handle navigation verdicts.
 */

@Composable
fun LivelinessCheckScreen(
    activity: Activity,
    flutterViewEngine: () -> FlutterViewEngine,
    onDrawerGestureChange: (Boolean) -> Unit,
    onError: (ApiException) -> Unit,
    onNavigationRequested: (Outcome.Verdict) -> Unit
) {
    val viewModel: LivelinessCheckViewModel = hiltViewModel()
    // Read on each composition; every flag used below comes from this snapshot.
    val uiState = viewModel.uiState.value
    val lifecycleOwner = LocalLifecycleOwner.current

    // The constant key starts the collection once, when the screen enters composition.
    // Recomposition does not restart it, and it is cancelled only when the screen leaves
    // composition.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        viewModel.effects.collect { effect ->
            when (effect) {
                is Outcome.Verdict -> {
                    onNavigationRequested(effect)
                }

                is Outcome.GenericError -> {
                    onError(effect.exception)
                }
            }
        }
    }
    // Keyed on Unit, so registration happens once, and onDispose undoes both the gesture change
    // and the observer registration as a pair.
    DisposableEffect(Unit) {
        onDrawerGestureChange(false)

        // Sending the app to the background sends Skip, and coming back sends Confirm, so the view
        // model sees each transition.
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    viewModel.setEvent(Event.Skip)
                }

                Lifecycle.Event.ON_RESUME -> {
                    viewModel.setEvent(Event.Confirm)
                }

                else -> {
                    // Other lifecycle events are only logged.
                    Logger.i("Lifecycle event ($event) is not required to handle")
                }
            }
        }
        // If the owner is already resumed when the observer is added, the lifecycle replays events
        // up to the current state. ON_RESUME, and therefore Confirm, is then delivered straight
        // away.
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        onDispose {
            // Without this removal, the observer would outlive the screen and keep sending events
            // to the view model.
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
            onDrawerGestureChange(true)
        }
    }

    val scaffoldState: ScaffoldState = rememberScaffoldState()


    Scaffold(
        scaffoldState = scaffoldState,
        topBar = { HeaderSection(uiState.showToolbarShadow, viewModel::setEvent) },
        backgroundColor = AppColors.white,
        content = { paddingValues ->
            AndroidView(factory = { context ->
                FlutterView(context).also {
                    // The factory runs only when the AndroidView is created, not on recomposition.
                    // So the engine is attached, and the window recoloured, once per created view.
                    flutterViewEngine().attachToView(it)
                    activity.window.run {
                        decorView.setBackgroundColor(Color.White.toArgb())
                        navigationBarColor = Color.Black.toArgb()
                    }
                }
            }, modifier = Modifier.padding(paddingValues).testTag("tag_liveliness_check_screen"))


            if (uiState.isLoading) {
                LoadingDialog()
            }

            if (uiState.showConfirmationDialog) {
                // The dialog's texts come from the page object. Declining sends Start and
                // confirming sends Stop.
                with(uiState.confirmationDialogPage) {
                    showMessageDialog(message = getMessageText(), confirmText = getPositiveLabelText(), dismissText = getNegativeLabelText(),
                        onDecline = { viewModel.setEvent(Event.Start) },
                        onConfirm = { viewModel.setEvent(Event.Stop) }
                    )
                }

            }

        }
    )
}

@Composable
private fun HeaderSection(
    showToolbarShadow: Boolean,
    onEvent: (Event) -> Unit,
) {
    // The Box stacks the shadow overlay above the app bar, both centred.
    Box(
        contentAlignment = Alignment.Center
    ) {
        TopAppBar(
            modifier = Modifier
                .statusBarsPadding()
        ) {
            Toolbar(
                title = stringResource(id = R.string.liveliness_check_title),
                navigationIconClick = { onEvent(Event.Next) }
            )
        }
        // The overlay covers the 56dp bar area below the status bar. The empty pointerInput makes
        // it a touch target layered over the toolbar.
        if (showToolbarShadow) {
            Box(
                Modifier
                    .statusBarsPadding()
                    .fillMaxWidth()
                    .height(56.dp)
                    .background(ColorPalette.blackOverlay.copy(alpha = 0.5f))
                    .pointerInput(Unit) {}
            )
        }

    }
}

@Preview(showBackground = true)
@Composable
private fun ToolbarPreview() {
    // Renders the header with the shadow off and a no-op event handler.
    HeaderSection(false) { }
}
