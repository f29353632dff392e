/*
 * Shows an image loaded with Coil from a URL that the user can pan, pinch-zoom and rotate, with a
 * spinner over it while the request runs. The gesture callback updates three remembered states
 * together (offset, scale and rotation), and a graphicsLayer on the surrounding Box reads them to
 * move the Box and its image. The request listener sets a fourth state that shows or hides the
 * spinner. Small private extensions wrap the reads and writes of these states.
 */
package app.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import app.pin2.IconResources
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.foundation.Image
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun ZoomableNetworkImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
    @DrawableRes placeholder: Int? = null,
    contentDescription: String? = "Thumbnail image",
) {

    // The offset is kept in unscaled content units, and the layer translates the Box by -offset
    // times scale.
    val offset = remember { mutableStateOf(Offset(0f, 0f)) }
    val scale = remember { mutableStateOf(1f) }
    val rotation = remember { mutableStateOf(0f) }
    val isLoading = remember { mutableStateOf(false) }

    // Because the key is Unit, the detector is not restarted on recomposition, and it reads
    // current values through the state objects.
    fun Modifier.myPointerInput() = pointerInput(Unit) {
        detectTransformGestures(false,) { centroid, pan, zoom, gestureRotate ->
            val oldScale = scale.getScale()
            val newScale = scale.getScale() * zoom
            // This keeps the content point under the centroid fixed while zooming and moves it by
            // the pan. For example, with offset (0,0), scale 1, centroid (100,100), zoom 2 and no
            // pan, the new offset is (100,100)-(50,50)=(50,50). The translation then becomes -100,
            // so content point (100,100) is scaled to 200 and drawn back at 100.
            offset.setOffset((offset.getOffset() + centroid / oldScale).rotate(gestureRotate) -
                    (centroid / newScale + pan / oldScale)
            )

            scale.setScale(newScale)
            rotation.setRotation(rotation.getRotation() + gestureRotate)
        }
    }

    val context = LocalContext.current
    // The request is rebuilt only when imageUrl or placeholder changes. Both error and success
    // clear the loading flag.
    val request = remember(imageUrl, placeholder) {
        ImageRequest.Builder(context)
        .data(imageUrl)
        .crossfade(500)
        .placeholder(placeholder ?: IconResources.Drawables.image_placeholder)
        .listener(
            onStart = { isLoading.setLoading(true) },
            onError = { _, _ -> isLoading.setLoading(false) },
            onSuccess = {_ , _ ->  isLoading.setLoading(false) }
        )
        .build()
    }

    Box(
        modifier = Modifier
            .myPointerInput()
            .graphicsLayer {
                translationX = -offset.getOffset().x * scale.getScale()
                translationY = -offset.getOffset().y * scale.getScale()
                scaleX = scale.getScale()
                scaleY = scale.getScale()
                rotationZ = rotation.getRotation()
                // The offset formula assumes that scaling and rotation pivot on the top-left
                // corner.
                transformOrigin = TransformOrigin(0f, 0f)
            }
            .fillMaxSize()
    ) {
        Image(
            painter = rememberAsyncImagePainter(request),
            contentDescription = contentDescription,
            modifier = modifier
                .align(alignment = Alignment.Center)
                .fillMaxWidth(),
            contentScale = ContentScale.Fit
        )
        if (isLoading.isLoading()) {
          CircularProgressIndicator(modifier = Modifier.align(alignment = Alignment.Center))
        }
    }

}


/**
 * These thin accessors read or write a state's value.
 */
private fun MutableState<Offset>.getOffset(): Offset = value

private fun MutableState<Boolean>.isLoading():Boolean = this.value

private fun MutableState<Boolean>.setLoading(isLoading: Boolean) { value = isLoading }

private fun MutableState<Offset>.setOffset(offset: Offset) { value = offset }

private fun MutableState<Float>.getScale(): Float = value

private fun MutableState<Float>.setScale(scale: Float) {value = scale}

private fun MutableState<Float>.getRotation(): Float = value

private fun MutableState<Float>.setRotation(rotation: Float) { value = rotation }

private fun Offset.rotate(degrees: Float): Offset {
    // This converts degrees to radians and applies the standard 2D rotation, so rotating (1,0) by
    // 90 gives about (0,1).
    val degreeToRadian = (degrees * Math.PI) / 180
    return Offset(
        (x * cos(degreeToRadian) - y * sin(degreeToRadian)).toFloat(),
        (x * sin(degreeToRadian) + y * cos(degreeToRadian)).toFloat()
    )
}
