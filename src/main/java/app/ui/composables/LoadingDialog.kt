/*
 * Shows a full-screen transparent surface that hosts a modal dialog, whose content is an animated
 * loading image on a white card with rounded corners. LoadingDialog supplies the surface and
 * dialog and places LoadingContent inside. LoadingContent can also be used alone within the
 * module, with its own modifier and image size.
 */
package app.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.pin2.IconResources
import app.shared.util.ImageLoader
import app.common.RetainedAnnotation
import coil.compose.rememberAsyncImagePainter

@Composable
fun LoadingDialog(
  modifier: Modifier = Modifier,
  onDismiss: () -> Unit = {},
) {
  // The transparent full-size surface carries the test tag, so tests find the dialog by this tag
  // and nothing behind it is tinted.
  Surface(
    modifier = modifier.fillMaxSize().testTag("tag_loading_dialog"),
    color = Color.Transparent
  ) {
    // Back press and outside taps do not close the dialog
    Dialog(
      onDismissRequest = { onDismiss() },
      properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
      LoadingContent()
    }
  }
}

@Composable
internal fun LoadingContent(
  modifier: Modifier = Modifier,
  width: Dp = 150.dp,
  height: Dp = 150.dp
) {
  Surface(
    modifier = modifier,
    shape = RoundedCornerShape(4.dp),
    color = Color.White,
  ) {
    // Loads the animation drawable through the loader that ImageLoader.createImageLoader builds
    // from the current context, not through Coil's default loader.
    val painter = rememberAsyncImagePainter(
      IconResources.Drawables.loading_animation,
      ImageLoader.createImageLoader(LocalContext.current)
    )
    // Width and height default to 150dp each, and Fit scales the animation to fit inside that box
    // without cropping.
    Image(
      painter = painter,
      contentDescription = stringResource(IconResources.Strings.loading),
      modifier = Modifier.width(width).height(height),
      contentScale = ContentScale.Fit
    )
  }
}

@RetainedAnnotation
@Preview
@Composable
private fun LoadingDialogPreview() {
  // Renders the dialog with its default modifier and a no-op dismiss callback.
  LoadingDialog()
}
