/*
 * Renders an image-picker tile that opens the system content chooser filtered to images and
 * reports the picked Uri to the caller through onImageSelection. The component keeps no selection
 * of its own, so the caller must store the returned Uri and pass it back as uri for the preview to
 * appear. Inside one Box, a dashed rounded outline is drawn first, and then either a cropped
 * preview of uri or a centred placeholder icon with text is stacked on top of it. A private
 * preview composable shows the placeholder state.
 */
package app.ui.composables

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import annotation.ExcludeFromCoverage
import coil.compose.rememberAsyncImagePainter
import app.pin2.IconResources
import app.ui.theme.ColorPalette
import app.ui.theme.hintTextStyle

@Composable
fun ImagePicker(
    modifier: Modifier = Modifier,
    uri: Uri? = null,
    @DrawableRes placeholder: Int = IconResources.Drawables.placeholderIcon,
    placeholderText: String = "",
    color: Color = ColorPalette.textHint,
    size: Dp = 100.dp,
    onImageSelection: (Uri) -> Unit
) {

    // The launcher is remembered across recompositions. GetContent yields null when the user
    // dismisses the chooser, so only a real selection reaches the callback.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent(),
        onResult = { fileUri ->
            if (fileUri != null) {
                // Only the callback fires here, and the tile does not change by itself until the
                // caller recomposes it with this Uri.
                onImageSelection(fileUri)
            }
        }
    )

    // Dashed outline drawn around the picker area
    val stroke = Stroke(
        width = 2f,
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 15f), 0f)
    )

    Box(
        modifier = modifier
            .testTag("tag_image_picker")
            .background(ColorPalette.divider)
            .clickable(
                onClick = {
                    launcher.launch("image/*")
                },
            )
    ) {
        // Box stacks its children in order, so this outline sits beneath whichever content the
        // branch below draws. Its height equals size and its width fills the tile.
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(size)
        ) {
            // With no explicit size, the rectangle covers the whole canvas. The stroke draws 10 px
            // dashes with 15 px gaps, and the 10f corner radius is in pixels rather than dp.
            drawRoundRect(
                color = color,
                cornerRadius = CornerRadius(10f, 10f),
                style = stroke
            )
        }
        // The branch depends only on whether uri is null: null shows the placeholder, and any
        // value shows the preview.
        if (uri != null) {
            // Coil loads the image asynchronously, so the painter is empty until loading finishes.
            val painter = rememberAsyncImagePainter(model = uri)
            // Height is fixed to size, and Crop scales the image to fill its bounds, trimming any
            // overflow.
            Image(
                modifier = Modifier
                    .height(size)
                    .testTag("tag_image_picker_preview"),
                painter = painter,
                contentDescription = stringResource(IconResources.Strings.imageDescription),
                contentScale = ContentScale.Crop,
            )
        } else {
            // The placeholder column has the same height as the outline and centres its icon and
            // text on both axes.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(size)
                    .testTag("tag_image_picker_default_view"),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    modifier = Modifier.testTag("tag_image_picker_drawable_resource"),
                    painter = painterResource(placeholder),
                    contentDescription = stringResource(IconResources.Strings.imageDescription),
                )
                Text(
                    text = placeholderText,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .testTag("tag_image_picker_default_view_text"),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.hintTextStyle
                )
            }
        }
    }

}

@ExcludeFromCoverage
@Preview(showBackground = true)
@Composable
private fun ImagePickerPreview() {
    // The padding keeps the dashed outline clear of the preview frame's edge.
    Box(modifier = Modifier.padding(10.dp)) {
        ImagePicker(
            placeholderText = "Tap to upload",
            onImageSelection = {}
        )
    }
}
