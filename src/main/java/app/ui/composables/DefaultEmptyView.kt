/*
 * Renders a centered empty-state block with an optional image above a message, and two previews
 * cover the drawable and no-image cases. Passing only a message gives text alone. Passing either
 * image source adds an image sized by the given dimensions.
 */
package app.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resources.R

/**
 * Only message has no default, so it is passed by name. Style falls back to the ambient text style
 * at the call site.
 */
@Composable
fun DefaultEmptyView(
    modifier: Modifier = Modifier,
    message: String,
    imageUrl: String? = null,
    @DrawableRes imageRes: Int? = null,
    imageHeight: Dp = 80.dp,
    imageWidth: Dp = 80.dp,
    style: TextStyle = LocalTextStyle.current
) {
    // The caller's modifier is applied first, then full width, wrap-to-content and 64dp vertical
    // padding, with 16dp between the image and the text.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentSize()
            .padding(vertical = 64.dp)
            .testTag("tag_default_empty_view"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The image is only shown when a URL or a drawable is given
        if (imageUrl != null || imageRes != null) {
            // If only imageUrl is set, size falls back to R.drawable.ic_empty_view. If only
            // imageRes is set, imageUrl becomes an empty string.
            ThumbnailImageSized(
                modifier = Modifier
                    .height(imageHeight)
                    .width(imageWidth)
                    .testTag("tag_default_empty_view_image"),
                imageUrl = imageUrl ?: "",
                size = imageRes ?: R.drawable.ic_empty_view
            )
        }
        AnnotatedText(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = message,
            style = style,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun DefaultEmptyViewWithDrawableResPreview() {
    DefaultEmptyView(
        message = "No Data Found",
        imageRes = R.drawable.ic_empty_view
    )
}

@Preview(showBackground = true)
@Composable
private fun DefaultEmptyViewWithoutAnyImagePreview() {
    DefaultEmptyView(
        message = stringResource(R.string.empty_view_message),
    )
}
