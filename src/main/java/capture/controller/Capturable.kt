package capture.controller

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer

/**
 * Makes the content of this modifier capturable by [controller]: the content is recorded into a
 * graphics layer as it is drawn, and each request of [CaptureController.captureAsync] is answered
 * with that layer's image (or its failure).
 */
fun Modifier.capturable(controller: CaptureController): Modifier = composed {
    // Kept across recompositions; composed gives each use of the modifier its own layer.
    val graphicsLayer = rememberGraphicsLayer()
    // Keyed on the controller: passing a new controller cancels this collection and starts one for
    // it.
    LaunchedEffect(controller) {
        controller.imageBitmapFlow.collect { request ->
            runCatching { graphicsLayer.toImageBitmap() }
                .onSuccess { request.imageBitmapDeferred.complete(it) }
                .onFailure { request.imageBitmapDeferred.completeExceptionally(it) }
        }
    }
    drawWithContent {
        graphicsLayer.record { this@drawWithContent.drawContent() }
        // Recording alone draws nothing on screen; without this line the content would not appear.
        drawLayer(graphicsLayer)
    }
}
