package app.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.titleText

/**
 * A one-line row of an icon and a text: the list rows of the service and request screens. The
 * icon comes from a drawable here, from a URL in the overload below.
 */
@Composable
fun InfoThumbnail(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle = MaterialTheme.typography.titleText,
    @DrawableRes iconRes: Int,
    iconWidth: Dp = 50.dp,
    iconHeight: Dp = 50.dp,
    textSpacing: Dp = 16.dp
) {
    // Both overloads carry the same test tags, so tests match either form.
    Row(
        modifier = modifier.testTag("tag_info_thumbnail"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Dp.value passes the bare number: 50.dp becomes 50f.
        ThumbnailIconImage(width = iconWidth.value, height = iconHeight.value, iconRes = iconRes)
        Spacer(modifier = Modifier.width(textSpacing))
        // Kept to one line with an ellipsis, so a long name is cut rather than wrapping and making
        // the row taller.
        Text(text = text, style = textStyle, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.testTag("tag_info_title"))
    }
}

/**
 * The URL overload takes one size for both sides, so its image is always square; the drawable
 * overload allows any width and height.
 */
@Composable
fun InfoThumbnail(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle = MaterialTheme.typography.titleText,
    iconUrl: String,
    imgSize: Dp = 50.dp,
    textSpacing: Dp = 16.dp
) {
    Row(
        modifier = modifier.testTag("tag_info_thumbnail"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ThumbnailImageTagged(width = imgSize.value, height = imgSize.value, imageUrl = iconUrl)
        Spacer(modifier = Modifier.width(textSpacing))
        Text(text = text, style = textStyle, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.testTag("tag_info_title"))
    }
}
