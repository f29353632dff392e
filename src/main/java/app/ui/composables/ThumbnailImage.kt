/*
 * Thumbnail composables that wrap Compose Image, most of them loading through Coil's
 * rememberAsyncImagePainter with an ImageRequest built from the current context. Each request sets
 * a placeholder and an error drawable, and falls back to the shared thumbnail placeholder when the
 * caller passes null. Three variants crop the loaded image to a circle. ThumbnailIconImage draws a
 * local drawable with no loading step. Float width and height are applied as dp, and the
 * composables share no state beyond what each remembered painter keeps across recompositions.
 */
package app.ui.composables

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.pin2.IconResources
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

/**
 * imageUrl is typed Any and goes straight to data, so any input Coil can load works here. The
 * placeholder and error drawables fall back to the shared placeholder independently of each other.
 * The crossfade lasts 300 ms, and sizing is left to the caller's modifier.
 */
@Composable
fun ThumbnailImage(
    modifier: Modifier = Modifier,
    imageUrl: Any,
    contentScale: ContentScale = ContentScale.Crop,
    @DrawableRes placeholder:Int? = null,
    @DrawableRes error:Int? = null,
    contentDescription: String? = stringResource(IconResources.Strings.thumbnailDescription)
) {
    Image(
         painter = rememberAsyncImagePainter(
             ImageRequest.Builder(LocalContext.current)
        .data(imageUrl)
             .crossfade(300)
             .placeholder(placeholder?: IconResources.Drawables.thumbnailPlaceholder)
             .error(error?: IconResources.Drawables.thumbnailPlaceholder)
        .build()
         ),
    contentDescription = contentDescription,
    modifier = modifier,
    contentScale = contentScale,
    )
}

/**
 * The size value serves as both the placeholder and the error drawable, and null selects the
 * shared placeholder. The result is circle-cropped with a 500 ms crossfade, and sizing comes only
 * from the modifier.
 */
@Composable
fun ThumbnailImageSized(
    modifier: Modifier = Modifier,
    imageUrl: String,
    @DrawableRes size: Int? = null,
    contentScale: ContentScale = ContentScale.Crop,
    contentDescription: String? = stringResource(IconResources.Strings.imageDescription)
) {
    Image(
        painter = rememberAsyncImagePainter(
            ImageRequest.Builder(LocalContext.current)
                .transformations(coil.transform.CircleCropTransformation())
                .data(imageUrl)
                .crossfade(500)
                .placeholder(size?: IconResources.Drawables.thumbnailPlaceholder)
                .error(size?: IconResources.Drawables.thumbnailPlaceholder)
                .build()
        ),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
    )
}

/**
 * painterResource draws the drawable synchronously, so there is no placeholder or error state;
 * passing 48f gives a 48.dp box.
 */
@Composable
fun ThumbnailIconImage(
    modifier: Modifier = Modifier,
    width: Float,
    height: Float,
    @DrawableRes iconRes: Int,
    contentScale: ContentScale = ContentScale.Crop,
    contentDescription: String? = stringResource(IconResources.Strings.thumbnailDescription)
) {
    // The fixed size and the test tag are chained after the caller's modifier.
    Image(
        painter = painterResource(iconRes),
        contentDescription = contentDescription,
        modifier = modifier
            .width(width = width.dp)
            .height(height = height.dp)
            .testTag("tag_info_thumbnail_image"),
        contentScale = contentScale
    )
}

/**
 * A null bitmap makes the request fail, so the error drawable is shown, and it is the same
 * drawable as the placeholder.
 */
@Composable
fun ThumbnailBitmapImage(
    modifier: Modifier = Modifier,
    width: Float,
    height: Float,
    bitmap: Bitmap?,
    @DrawableRes size: Int? = null,
    contentDescription: String? = stringResource(IconResources.Strings.thumbnailDescription)
) {
    // allowHardware(false) keeps the decoded bitmap in software memory instead of a hardware
    // bitmap. There is no crossfade, and Crop is fixed.
    Image(
        painter = rememberAsyncImagePainter(
            ImageRequest.Builder(LocalContext.current)
                .transformations(coil.transform.CircleCropTransformation())
                .data(bitmap)
                .placeholder(size?: IconResources.Drawables.thumbnailPlaceholder)
                .error(size?: IconResources.Drawables.thumbnailPlaceholder)
                .allowHardware(false)
                .build()
        ),
        contentDescription = contentDescription,
        modifier = modifier
            .width(width = width.dp)
            .height(height = height.dp),
        contentScale = ContentScale.Crop,
    )
}

/**
 * Behaves like ThumbnailImageSized, but it also fixes the width and height in dp, adds the test
 * tag and always uses Crop.
 */
@Composable
fun ThumbnailImageTagged(
    modifier: Modifier = Modifier,
    width: Float,
    height: Float,
    imageUrl: String,
    @DrawableRes size: Int? = null,
    contentDescription: String? = stringResource(IconResources.Strings.imageDescription)
) {
    Image(
        painter = rememberAsyncImagePainter(
            ImageRequest.Builder(LocalContext.current)
                .transformations(coil.transform.CircleCropTransformation())
                .data(imageUrl)
                .crossfade(500)
                .placeholder(size?: IconResources.Drawables.thumbnailPlaceholder)
                .error(size?: IconResources.Drawables.thumbnailPlaceholder)
                .build()
        ),
        contentDescription = contentDescription,
        modifier = modifier
            .width(width = width.dp)
            .height(height = height.dp)
            .testTag("tag_info_thumbnail_image"),
        contentScale = ContentScale.Crop,
    )
}
