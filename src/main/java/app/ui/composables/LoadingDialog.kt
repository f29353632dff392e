package app.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.f0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
import e5.d2_2

/**
 * onDismiss is only called from the dialog's dismiss request. With back press and outside taps
 * turned off, hiding the dialog means dropping it from composition.
 */
@Composable
fun LoadingDialog(
  modifier: Modifier = Modifier,
  onDismiss: () -> Unit = {},
) {
  t3.y4_2.b(
    modifier = f0_2.h(f0_2.d(modifier)).testTag("tag_loading_dialog"),
    color = d2_2.b.s()
  ) {
    // Back press and outside taps do not close the dialog
    Dialog(
      onDismissRequest = { onDismiss() },
      properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
      // The test tag is on the outer wrapper, not on this dialog content.
      LoadingContent()
    }
  }
}

@Composable
private fun LoadingContent(
  modifier: Modifier = Modifier,
  width: Dp = 150.dp,
  height: Dp = 150.dp
) {
  t3.h0_2.b(
    modifier = modifier,
    shape = k3.o_2.h(4.dp),
    color = d2_2.b.w(),
  ) {
    val painter = mg.c_2.e(
      IconResources.Drawables.loading_animation,
      ImageLoader.getInstance(LocalContext.current)
    )
    // width and height size the image, not the surface around it.
    Image(
      painter = painter,
      contentDescription = stringResource(IconResources.Strings.loading),
      modifier = f0_2.i(f0_2.B(Modifier, width), height),
      contentScale = t5.f_2.a.a()
    )
  }
}

@gn.f_2
@Preview
@Composable
private fun LoadingDialogPreview() {
  LoadingDialog()
}
