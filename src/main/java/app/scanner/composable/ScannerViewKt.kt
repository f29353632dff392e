/*
 * Shows a full-screen camera scanner in Compose: CameraX preview plus an image analyzer that hands
 * each decoded Barcode to onResult, with a torch toggle, a footer text and an animated scan bar
 * drawn on top. ScannerView owns the flash state and passes it down to MLCameraView. MLCameraView
 * binds the camera once the provider future completes and stores the resulting Camera and
 * ImageAnalysis in file-level variables. The torch is applied from that stored Camera on each
 * recomposition, so it follows isFlashOn only after binding has finished.
 */
package app.scanner.composable

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import app.shared.util.OnLifecycleEvent
import app.resources.R
import app.scanner3.ImageAnalyzer
import app.ui.theme.ColorPalette
import app.theme.footerTextStyle
import com.google.mlkit.vision.barcode.common.Barcode
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.regex.Pattern
import timber.log.Timber

/**
 * A single worker thread shared by every scanner on screen, so frames are analyzed one at a time
 * and in order.
 */
private val executor: ExecutorService = Executors.newSingleThreadExecutor()

/**
 * File-level and not Compose state, so assigning it never triggers a recomposition.
 */
private var imageAnalysis: ImageAnalysis? = null

/**
 * Null until the provider listener has bound the camera; read on every recomposition of
 * MLCameraView to drive the torch.
 */
private var cameraHolder: Camera? = null

@Composable
private fun AnimatedBar(height: Float) {
    // The transition runs for as long as the bar stays in composition.
    val animation = rememberInfiniteTransition(label = "infinite transition")
    // These control points give a curve that is slow at both ends and fast in the middle, so the
    // bar eases into each turn.
    val easing = CubicBezierEasing(0.42f, 0f, 0.58f, 1f)
    // The bar moves back and forth between 60px and the given height.
    val value by animation.animateFloat(
        initialValue = 60f,
        targetValue = height,
        animationSpec = remember {
            // Remembered so recomposition does not create a new spec and restart the animation.
            infiniteRepeatable(
                animation = tween(durationMillis = 1500, easing = easing),
                repeatMode = RepeatMode.Reverse
            )
        },
        label = "animated bar"
    )

    // The offset is read inside the lambda, so each frame only moves the bar during layout and
    // does not recompose it, e.g. from 60px down to 960px and back every 3 seconds.
    ScannerBar(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .alpha(1f)
            .offset {
                IntOffset(
                    0, value.toInt()
                )
            }
    )
}

@Composable
private fun MLCameraView(
    modifier: Modifier,
    pattern: Pattern,
    cameraWidth: Int,
    cameraHeight: Int,
    context: Context,
    isFlashOn: Boolean,
    onResult: (Barcode) -> Unit,
) {
    // Keyed on context, so a new context gives a new executor and provider future.
    val mainExecutor = remember(context) { ContextCompat.getMainExecutor(context) }!!
    // Created once and returned by the AndroidView factory, so the same view receives the preview
    // surface.
    val previewCameraView = remember { PreviewView(context) }
    val cameraProviderFuture = remember(context) {
        ProcessCameraProvider.getInstance(context)
    }!!
    val lifecycleOwner = LocalLifecycleOwner.current

    // The factory block runs only when the view is first created, so the listener and the binding
    // are set up once per view.
    AndroidView({
        // Once the provider is ready, bind the back camera with preview and analysis on the main thread.
        cameraProviderFuture.addListener({
            // The future is done when its listener runs, so get() returns without blocking.
            val cameraProvider = cameraProviderFuture.get()
            val cameraSelector =
                CameraSelector.Builder()
                    .requireLensFacing(1)
                    .build()

            // With the block-producer strategy the camera waits for the analyzer instead of
            // dropping frames, which on the single-thread executor means each frame is fully
            // analyzed before the next is taken.
            val imageA =
                ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_BLOCK_PRODUCER)
                    .build()

            imageA.setAnalyzer(executor, ImageAnalyzer(
                    pattern,
                    cameraWidth,
                    cameraHeight,
                    onResult
                )
            )

            // Stored before binding, and the stored value is the one passed to bindToLifecycle
            // below.
            imageAnalysis = imageA

            // Clears use cases bound earlier to the process-wide provider, so only this preview
            // and analysis remain bound.
            cameraProvider.unbindAll()

            val preview =
                Preview.Builder().build()

            preview.setSurfaceProvider(previewCameraView.surfaceProvider)
            // Bound to the composition's lifecycle owner, so CameraX starts and stops the camera
            // with that lifecycle.
            cameraHolder = cameraProvider.bindToLifecycle(
                lifecycleOwner,
                cameraSelector, preview, imageAnalysis
            )
        }, mainExecutor)

        previewCameraView
    }, modifier)

    // Runs on every recomposition; it does nothing until the camera is bound. After binding the
    // torch only changes on the next recomposition, such as a flash toggle or pause.
    cameraHolder?.cameraControl?.enableTorch(isFlashOn)
}

@Composable
fun ScannerView(
    pattern: Pattern,
    cameraWidth: Int,
    cameraHeight: Int,
    footer: String,
    onResult: (Barcode) -> Unit,
) {
    // Starts off; toggled by the button and reset on pause.
    var isFlashOn by remember { mutableStateOf(false) }

    val context = LocalContext.current
    // Turn the flash off when the screen is paused.
    OnLifecycleEvent { _, event ->
        when (event) {
            // Setting the state recomposes MLCameraView, which switches the torch off through the
            // stored camera. Any other event is only logged.
            Lifecycle.Event.ON_PAUSE -> isFlashOn = false
            else -> Timber.i("$event is not required to track")
        }
    }

    BoxWithConstraints(
        modifier = Modifier.fillMaxSize()
            .testTag("tag_scanner_box")
            .background(Color.Black)
    ) {
        val density = LocalDensity.current
        // 60% of the box height in pixels, e.g. 800dp at density 2 gives 1600px and then 960px. It
        // has no key, so a later size change keeps the first value.
        var boxHeightProcess = remember { with(density) { maxHeight.toPx() } * 60 / 100 }

        // Drawn first so the controls and the bar are layered over the preview.
        MLCameraView(modifier = Modifier.fillMaxSize(),
            pattern = pattern,
            cameraWidth = cameraWidth,
            cameraHeight = cameraHeight, context = context,
            isFlashOn = isFlashOn,
            onResult = onResult
        )

        Column(
            modifier = Modifier.wrapContentSize()
                .align(Alignment.BottomCenter)
                .padding(bottom = 40.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            FloatingActionButton(
                onClick = { isFlashOn = !isFlashOn },
                modifier = Modifier
                    .padding(bottom = 30.dp)
                    .align(Alignment.CenterHorizontally),
                shape = CircleShape,
                backgroundColor = if (isFlashOn) ColorPalette.activeColor else Color.White
            ) {
                Image(
                    painter = if (isFlashOn) {
                        painterResource(R.drawable.ic_flash_on)
                    } else {
                        painterResource(R.drawable.ic_flash_off)
                    },
                    contentDescription = "Flash On/Off"
                )
            }
            Text(
                text = footer,
                style = MaterialTheme.typography.footerTextStyle.copy(color = Color.White)
            )
        }

        // Last child of the box, so the bar is drawn above the camera view and the controls.
        AnimatedBar(boxHeightProcess)
    }
}
