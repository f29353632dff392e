/*
 * Draws a beneficiary header as one padded row, with a styled label on the left and a thumbnail
 * showing a title and an optional subtitle beside it. Two overloads build the same layout, one
 * from a drawable resource and one from an image URL; only the thumbnail composable differs.
 */
package app.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.common.RetainedAnnotation
import app.pin2.IconResources
import app.ui.theme.ComposeColors

/**
 * Picked when the caller passes a drawable resId; the label sits at the top of the row, aligned
 * with the top of the thumbnail.
 */
@Composable
fun Beneficiary(
    label: String,
    title: String,
    subtitle: String? = null,
    @DrawableRes resId: Int
) {
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both overloads give the label the same test tag, so UI tests find it whichever overload
        // drew it.
        Text(
            text = label,
            style = ComposeColors.labelTextStyle(
                MaterialTheme.typography
            ),
            modifier = Modifier
                .testTag("tag_beneficiary_header_label")
        )
        InfoThumbnailWithResId(
            modifier = Modifier.padding(start = 8.dp, top = 8.dp),
            titleText = title,
            subtitle = subtitle,
            resId = resId
        )
    }
}

/**
 * Picked when an imageUrl is given; placeholderResId may be null and is handed on unchanged.
 */
@Composable
fun Beneficiary(
    label: String,
    title: String,
    subtitle: String? = null,
    imageUrl: String,
    @DrawableRes
    placeholderResId: Int? = null
) {
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = label,
            style = ComposeColors.labelTextStyle(
                MaterialTheme.typography
            ),
            modifier = Modifier
                .testTag("tag_beneficiary_header_label")
        )
        // The nullable placeholder goes into the thumbnail's resId parameter, so any fallback
        // image is decided there.
        InfoThumbnailWithUrl(
            modifier = Modifier.padding(start = 8.dp, top = 8.dp),
            titleText = title,
            subtitle = subtitle,
            imageUrl = imageUrl,
            resId = placeholderResId
        )
    }
}

@RetainedAnnotation
@Preview(name = "Header", showBackground = true)
@Composable
fun BeneficiaryPreview(
) {
    // Uses the resource overload, since resId is supplied and imageUrl is not.
    Beneficiary(
        label = "Customer",
        title = "01000000000",
        resId = IconResources.Drawables.ic_beneficiary
    )
}
