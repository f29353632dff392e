/*
 * Shows an image loaded from a URL and cropped to fill its bounds. It fades in over 500 ms and
 * shows a drawable while loading and after a failure.
 */
package app.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import app.pin2.IconResources

@Composable
fun NetworkImage(
  modifier: Modifier = Modifier,
  imageUrl: String,
  @DrawableRes placeholder: Int? = null,
  contentDescription: String = "Thumbnail image",
) {
  val request = ImageRequest.Builder(LocalContext.current).data(imageUrl)
  request.crossfade(500)
  // A null placeholder falls back to the shared image_placeholder, and the same drawable is used
  // for errors, so one argument controls both.
  request.placeholder(placeholder ?: IconResources.Drawables.image_placeholder)
  request.error(placeholder ?: IconResources.Drawables.image_placeholder)
  val painter = rememberAsyncImagePainter(request.build())

  Image(
    painter = painter,
    contentDescription = contentDescription,
    modifier = modifier,
    contentScale = ContentScale.Crop,
  )
}
