package app.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.pin2.IconResources

@Composable
fun NetworkImage(
  modifier: Modifier = Modifier,
  imageUrl: String,
  @DrawableRes placeholder: Int? = null,
  contentDescription: String = "Thumbnail image",
) {
  val request = zg.j_2.a_2(LocalContext.current).j(imageUrl)
  request.h(500)
  // Both calls get the same drawable: the caller's placeholder, or the shared image placeholder
  // when it is null.
  request.L(placeholder ?: IconResources.Drawables.image_placeholder)
  request.r(placeholder ?: IconResources.Drawables.image_placeholder)
  val painter = mg.m_2.a(request.f())

  Image(
    painter = painter,
    contentDescription = contentDescription,
    modifier = modifier,
    contentScale = t5.f_2.a.k(),
  )
}
