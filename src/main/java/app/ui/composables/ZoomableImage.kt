package app.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.rememberAsyncImagePainter
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import app.common.RetainedAnnotation
import app.pin2.IconResources

/**
 * Displays an image with support for both zoom and translation (pan) gestures.
 *
 * ### Parameters
 * - [modifier]       : [Modifier] applied to the root [BoxWithConstraints] container.
 * - [imageUrl]       : URL of the image to load and display via Coil.
 * - [placeholder]    : Drawable resource ID shown before the image loads. Defaults to [IconResources.Drawables.image_placeholder].
 * - [onLoaded]       : Callback invoked when the image loads successfully.
 * - [onLoadFailed]   : Callback invoked when the image fails to load.
 *
 * ### Gesture Handling
 * Supports pinch-to-zoom (scale 1x – 6x) and multi-touch pan (translation) via [transformable].
 * Pan boundaries are clamped based on the current zoom level relative to the container dimensions,
 * preventing the image from being dragged entirely out of view.
 *
 * ### Usage Example
 * ```kotlin
 * ZoomableImage(
 *     imageUrl = "https://example.com/large-photo.jpg",
 *     placeholder = R.drawable.loading_placeholder,
 *     onLoaded = { isLoading = false },
 *     onLoadFailed = { showErrorToast = true }
 * )
 * ```
 *
 * @see transformable Compose gesture API for multi-touch transforms
 * @see graphicsLayer Compose graphics layer for hardware-accelerated transforms
 */
@Composable
fun ZoomableImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
    placeholder: Int = IconResources.Drawables.image_placeholder,
    onLoaded: () -> Unit,
    onLoadFailed: () -> Unit,
) {
    // Keyed on nothing, so zoom and pan survive recomposition and carry over when imageUrl
    // changes.
    val scale = remember { mutableStateOf(1f) }
    val offset = remember { mutableStateOf(Offset.Zero) }

    // Clipping keeps the enlarged image from drawing over neighbouring content.
    BoxWithConstraints(
        modifier = modifier
            .clip(RectangleShape),
        propagateMinConstraints = false
    ) {

        // 1. TRACK GESTURES
        val state = rememberTransformableState { zoomChange, panChange, _ ->
            // Calculate and restrict zoom level
            setScale(scale, (getScale(scale) * zoomChange).coerceIn(1f, 6f))

            // Re-read the scale after clamping, so the pan bounds use the new zoom level rather
            // than the pre-gesture one.
            val s = getScale(scale)
            // The scaled image overhangs the container by (s - 1) * width / 2 on each side,
            // because graphicsLayer scales around the centre by default. For example, s = 2 and
            // maxWidth = 1000 px give maxX = 500. At s = 1 the range collapses to 0, so panning is
            // impossible when not zoomed.
            val maxX = (s - 1f) * constraints.maxWidth / 2f
            val maxY = (s - 1f) * constraints.maxHeight / 2f

            // transformable sits inside graphicsLayer, so panChange arrives in the scaled layer's
            // coordinates. Multiplying by s converts it back to screen pixels, keeping the image
            // under the finger.
            val newOffset = Offset(
                x = (getOffset(offset).x + (s * panChange.x)).coerceIn(-maxX, maxX),
                y = (getOffset(offset).y + (s * panChange.y)).coerceIn(-maxY, maxY)
            )

            // The offset is written once per gesture event, after both axes are clamped.
            setOffset(offset, newOffset)
        }

        // 2. APPLY MODIFIERS
        val imageModifier = Modifier
            .align(Alignment.Center)
            .fillMaxSize()
            .graphicsLayer {
                // Reading state inside the graphicsLayer block updates only the layer on each
                // gesture frame, not the whole composable.
                scaleX = getScale(scale)
                scaleY = getScale(scale)
                translationX = getOffset(offset).x
                translationY = getOffset(offset).y
            }
            .transformable(
                state = state,
                lockRotationOnZoomPan = false
            )

        // 3. DISPLAY IMAGE
        Image(
            painter = rememberAsyncImagePainter(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .crossfade(500)
                    .placeholder(placeholder)
                    .listener(
                        object : ImageRequest.Listener {
                            override fun onSuccess(
                                request: ImageRequest,
                                result: SuccessResult
                            ) {
                                super.onSuccess(request, result)
                                // Called from Coil's request listener on success; the preview
                                // passes an empty lambda.
                                onLoaded()
                            }

                            override fun onError(
                                request: ImageRequest,
                                result: ErrorResult
                            ) {
                                super.onError(request, result)
                                onLoadFailed()
                            }
                        }
                    )
                    .build()
            ),
            contentDescription = "Zoomable Image",
            modifier = imageModifier
        )
    }
}

private fun getScale(state: MutableState<Float>): Float = state.value
private fun setScale(state: MutableState<Float>, v: Float) { state.value = v }
private fun getOffset(state: MutableState<Offset>): Offset = state.value
private fun setOffset(state: MutableState<Offset>, v: Offset) { state.value = v }

/**
 * Preview composable showing a sample [ZoomableImage] instance.
 */
@RetainedAnnotation
@Composable
@Preview
private fun ZoomableImagePreview() {
    ZoomableImage(
        modifier = Modifier.fillMaxSize(),
        imageUrl = "https://images.example/sample-image.png",
        placeholder = IconResources.Drawables.image_placeholder,
        onLoaded = {},
        onLoadFailed = {}
    )
}
