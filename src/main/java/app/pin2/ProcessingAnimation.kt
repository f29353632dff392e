/*
 * Shows a drawable resource, scaled to fit, through Coil's async image painter. The painter uses a
 * loader built by ImageLoader.createImageLoader from the given context.
 */
package app.pin2

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import app.common.RetainedAnnotation
import app.shared.util.ImageLoader
import coil.compose.rememberAsyncImagePainter

@Composable
fun ProcessingAnimation(
    modifier: Modifier,
    context: Context,
    @DrawableRes icon: Int,
    contentDescription: String = "Processing animation"
) {
    val imageLoader = ImageLoader.createImageLoader(context)
    // The resource id is the painter's model, and the painter is remembered across recompositions.
    val painter = rememberAsyncImagePainter(
        model = icon,
        imageLoader = imageLoader
    )

    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier.fillMaxSize(),
        contentScale = ContentScale.Fit
    )
}

@RetainedAnnotation
@Preview
@Composable
fun ProcessingAnimationPreview() {
    ProcessingAnimation(
        modifier = Modifier,
        context = LocalContext.current,
        icon = IconResources.Drawables.processingIcon
    )
}
