/*
 * Builds a horizontal info row with an image on the left and, beside it, a stacked block of one
 * title and up to two subtitles. The three public variants differ only in how the image is
 * supplied (URL, bitmap or drawable resource). Each one hands the text block to ThumbnailContent.
 * All three put the same test tag on the row, so UI tests find it the same way whatever the image
 * source.
 */
package app.ui.composables

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.common.RetainedAnnotation
import app.ui.theme.secondaryText
import app.ui.theme.subtitleText
import app.ui.theme.titleText

/**
 * The image comes from imageUrl here, and resId is forwarded as the size argument of
 * ThumbnailImageTagged.
 */
@Composable
fun InfoThumbnailWithUrl(
    modifier: Modifier = Modifier,
    titleText: String,
    titleStyle: TextStyle = MaterialTheme.typography.titleText,
    subtitle: String? = null,
    subtitleStyle: TextStyle = MaterialTheme.typography.subtitleText,
    secondarySubtitle: String? = null,
    secondarySubtitleStyle: TextStyle = MaterialTheme.typography.secondaryText,
    imageUrl: String,
    @DrawableRes resId: Int?=null,
    width: Dp = 50.dp,
    height: Dp = 50.dp
){
    // Children are placed left to right and centred vertically, so an image taller than the text
    // block still lines up on its midline.
    Row(
        modifier = modifier.testTag("tag_info_thumbnail"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Dp sizes are passed as raw floats through value, so the default 50.dp arrives as
        // 50f.
        ThumbnailImageTagged(width = width.value, height = height.value, imageUrl = imageUrl, size = resId)
        ThumbnailContent(
            modifier,
            titleText,
            titleStyle,
            subtitle,
            subtitleStyle,
            secondarySubtitle,
            secondarySubtitleStyle
        )
    }
}

/**
 * bitmap may be null and is passed on unchanged, with resId again forwarded as size.
 */
@Composable
fun InfoThumbnailWithBitmap(
    modifier: Modifier = Modifier,
    titleText: String,
    titleStyle: TextStyle = MaterialTheme.typography.titleText,
    subtitle: String? = null,
    subtitleStyle: TextStyle = MaterialTheme.typography.subtitleText,
    secondarySubtitle: String? = null,
    secondarySubtitleStyle: TextStyle = MaterialTheme.typography.secondaryText,
    bitmap: Bitmap?,
    @DrawableRes resId: Int?=null,
    width: Dp = 50.dp,
    height: Dp = 50.dp
){
    Row(
        modifier = modifier.testTag("tag_info_thumbnail"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ThumbnailBitmapImage(width = width.value, height = height.value, bitmap = bitmap, size = resId)
        ThumbnailContent(
            modifier,
            titleText,
            titleStyle,
            subtitle,
            subtitleStyle,
            secondarySubtitle,
            secondarySubtitleStyle
        )
    }
}

/**
 * resId is required here and is the only image source, since this variant takes no URL or bitmap.
 */
@Composable
fun InfoThumbnailWithResId(
    modifier: Modifier = Modifier,
    titleText: String,
    titleStyle: TextStyle = MaterialTheme.typography.titleText,
    subtitle: String? = null,
    subtitleStyle: TextStyle = MaterialTheme.typography.subtitleText,
    secondarySubtitle: String? = null,
    secondarySubtitleStyle: TextStyle = MaterialTheme.typography.secondaryText,
    @DrawableRes resId: Int,
    width: Dp = 50.dp,
    height: Dp = 50.dp
){
    Row(
        modifier = modifier.testTag("tag_info_thumbnail"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ThumbnailIconImage(width = width.value, height = height.value, iconRes = resId)
        ThumbnailContent(
            modifier,
            titleText,
            titleStyle,
            subtitle,
            subtitleStyle,
            secondarySubtitle,
            secondarySubtitleStyle
        )
    }
}

/**
 * Emits a 16 dp spacer and then a text column, and expects to be called inside the caller's Row so
 * both become Row children after the image. Every line of text is limited to one line and
 * ellipsized when it is too long.
 */
@Composable
fun ThumbnailContent(
    modifier: Modifier = Modifier,
    titleText: String,
    titleStyle: TextStyle = MaterialTheme.typography.titleText,
    subtitle: String? = null,
    subtitleStyle: TextStyle = MaterialTheme.typography.subtitleText,
    secondarySubtitle: String? = null,
    secondarySubtitleStyle: TextStyle = MaterialTheme.typography.secondaryText,
){
    Spacer(modifier = Modifier.width(16.dp))
    Column(
        modifier = Modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.testTag("tag_info_title"),
            text = titleText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = titleStyle
        )
        // A null subtitle and an empty one are both skipped, along with their 3 dp spacer, so a
        // missing subtitle leaves no stray gap. With only a title, the column holds a single Text.
        if (!subtitle.isNullOrEmpty()){
            Spacer(modifier = Modifier.height(3.dp))
            Text(
                modifier = Modifier.testTag("tag_info_primary_sub_title"),
                text = subtitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = subtitleStyle
            )
        }
        // The same rule applies to the second subtitle. When it is the only subtitle present, it
        // sits 3 dp below the title.
        if (!secondarySubtitle.isNullOrEmpty()){
            Spacer(modifier = Modifier.height(3.dp))
            Text(
                modifier = Modifier.testTag("tag_info_secondary_sub_title"),
                text = secondarySubtitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = secondarySubtitleStyle
            )
        }
    }
}

/**
 * Previews the URL variant at the default 50 by 50 size, with a title and one subtitle and no
 * secondary line.
 */
@RetainedAnnotation
@Composable
@Preview(showBackground = true)
fun InfoBoxWithLogoPreview() {
    InfoThumbnailWithUrl(
        titleText = "Jane Doe",
        subtitle = "12345678901",
        imageUrl = ""
    )
}
