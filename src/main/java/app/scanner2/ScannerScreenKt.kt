/*
 * Shows a camera scanner screen inside a scaffold with a toolbar, passing scanner output to a Hilt
 * view model and reacting to the effects it emits. ScannerContent reads showScanner from the view
 * model's UI state and shows either the scanner view or a black box. PermissionHandler asks for
 * the camera permission and turns a grant or a denial into view model events. The effect collector
 * runs in a LaunchedEffect with a constant key, so it starts once when the screen enters
 * composition and collects until it leaves.
 */
package app.scanner2

import android.Manifest.permission.CAMERA
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.mlkit.vision.barcode.common.Barcode as ScanResults
import app.permission.PermissionHandler
import app.scanner.composable.ScannerView as scannerView
import app.scanner2.ScannerContract.DispatchResult
import app.scanner2.ScannerContract.ScanEvent
import app.shared.util.VibrationHelper
import app.ui.composables.Toolbar
import app.ui.theme.ColorPalette
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import java.util.regex.Pattern

@Composable
fun ScannerScreen(
    title: String,
    footer: String,
    pattern: Pattern,
    frameWidth: Int,
    frameHeight: Int,
    onNavigationUp: () -> Unit,
    onResult: (ScanResults) -> Unit,
) {
    val viewModel: ScannerViewModel = hiltViewModel()
    val context = LocalContext.current

    // Listen to effects
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.setEvent(ScanEvent.ScreenExitedEvent)

        // A scan result first vibrates the device and then hands the barcode to onResult, while an
        // idle effect navigates up; collect() keeps this running inside the effect's coroutine.
        viewModel
            .effects
            .onEach { effect ->
                when (effect) {
                    is DispatchResult.DispatchScanResult -> {
                        VibrationHelper.vibrate(context)
                        onResult(effect.barcode)
                    }

                    is DispatchResult.DispatchIdle -> {
                        onNavigationUp()
                    }
                }
            }
            .collect()
    }

    Scaffold(
        topBar = {
            TopAppBar {
                Toolbar(
                    title = title,
                    navigationIconClick = onNavigationUp,
                )
            }
        },
        backgroundColor = ColorPalette.white,
    ) {
        ScannerContent(
            modifier = Modifier.padding(it),
            showScanner = { viewModel.uiState.value.showScanner },
            footer = footer,
            pattern = pattern,
            frameWidth = frameWidth,
            frameHeight = frameHeight,
            onEvent = viewModel::setEvent,
        )
        // Only the camera permission is requested, and the empty rationale and settings lambdas
        // render nothing for those steps.
        PermissionHandler(
            permissionRationaleContent = { _, _ -> },
            permissionSettingsContent = { _, _ -> },
            permissions = listOf(CAMERA),
            onGranted = { viewModel.setEvent(ScanEvent.ScanRetryEvent) },
            onDenied = { viewModel.setEvent(ScanEvent.ScreenEnteredEvent) },
        )
    }
}

@Composable
private fun ScannerContent(
    modifier: Modifier = Modifier,
    showScanner: () -> Boolean,
    footer: String,
    pattern: Pattern,
    frameWidth: Int,
    frameHeight: Int,
    onEvent: (ScanEvent) -> Unit,
) {
    if (showScanner()) {
        // Each batch of results from the scanner view is wrapped in a ProcessScannerData event and
        // sent through onEvent.
        scannerView(
            pattern = pattern,
            cameraWidth = frameWidth,
            cameraHeight = frameHeight,
            footer = footer,
        ) { results ->
            onEvent(ScanEvent.ProcessScannerData(results))
        }
    } else {
        // The caller's modifier comes after fillMaxSize and the black background, so its padding
        // shrinks only the content area while the black fills the whole box.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
                .then(modifier),
        )
    }
}
