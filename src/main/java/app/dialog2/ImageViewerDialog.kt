/*
 * Shows a network image full screen on a black background inside a dialog, with a rounded close
 * button pinned to the bottom-right corner. The image is drawn first and the button column after
 * it inside one centered Box, so the button sits above the image. Only the button dismisses the
 * view: it forwards to onDismiss, while the dialog's own dismiss request is ignored.
 */
package app.dialog2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.R
import app.annotation.PreviewOnly
import app.ui.composables.ZoomableNetworkImage
import app.ui.theme.ColorPalette
import app.ui.theme.buttonLabel

@Composable
fun ImageViewerDialog(
    url: String,
    onDismiss: () -> Unit = {},
) {
    // onDismissRequest does nothing, so back presses and taps outside leave the dialog open, and
    // the caller has to drop it from composition when onDismiss fires. Turning off the platform
    // default width lets the Surface fill the whole window instead of a narrow centered panel.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = Color.Black,
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                ZoomableNetworkImage(
                    imageUrl = url,
                )
                // This column is aligned to the Box's BottomEnd and inset 20dp from the right and
                // bottom edges. Because it is declared after the image, it draws on top of it.
                Column(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 20.dp, bottom = 20.dp)
                    ) {
                    SampleDialogCloseBtn {
                        onDismiss()
                    }
                }
            }
        }
    }
}

@Composable
private fun SampleDialogCloseBtn(modifier: Modifier = Modifier,
                                 onClick: () -> Unit) {
    val imageVector1 = Icons.Default.Close
    val closeLabel = stringResource(R.string.close)
    // Modifier order matters here. The clip comes before background and clickable, so both the
    // fill and the touch ripple follow the 20dp rounded corners. The height is fixed at 40dp, so
    // that radius is half the height and gives fully rounded ends.
    Box(
        contentAlignment = Alignment.Center, modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .height(40.dp)
            .background(ColorPalette.overlayLight)
            .clickable {
                onClick.invoke()
            }.testTag("tag_sample_close")

    ) {
        // Lays out the icon, a 10dp gap and then the localized label, all in white over the light
        // overlay color.
        Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
            verticalAlignment = Alignment.CenterVertically) {
            Icon(imageVector = imageVector1,
                contentDescription = "close",
                tint = Color.White)
            Spacer(modifier = Modifier.width(10.dp))
            Text(text = closeLabel, color = Color.White, style = MaterialTheme.typography.buttonLabel)
        }
    }
}

/**
 * Renders the dialog in a 350 by 500 dp preview frame.
 */
@PreviewOnly
@Preview(showBackground = true, widthDp = 350, heightDp = 500, name = "dialog")
@Composable
private fun SampleDialogPreview() {
    ImageViewerDialog(url = "")
}
