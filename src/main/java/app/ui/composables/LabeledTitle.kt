package app.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.theme.bodyText
import app.ui.theme.titleText

/**
 * The header of a transaction step: who the money goes to or comes from. A label ([title]) over
 * the [value] (name or wallet) and an optional [subtitle], beside a drawable [icon] or, when given,
 * an [imageUrl] loaded with [placeholder].
 */
@Composable
fun LabeledTitle(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    @DrawableRes icon: Int? = null,
    imageUrl: String? = null,
    @DrawableRes placeholder: Int? = null
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .testTag("tag_labeled_title"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // imageUrl wins over icon when both are given. With neither, no image or spacer is drawn,
        // and the text starts at the row's padding.
        if (imageUrl != null) {
            ThumbnailImageTagged(width = 40f, height = 40f, imageUrl = imageUrl, size = placeholder)
            Spacer(modifier = Modifier.width(12.dp))
        } else if (icon != null) {
            // Both image forms are 40 by 40, so the text lines up the same either way.
            ThumbnailIconImage(width = 40f, height = 40f, iconRes = icon)
            Spacer(modifier = Modifier.width(12.dp))
        }
        // The label and the value are always drawn; every line is cut to one with an ellipsis.
        Column {
            Text(text = title, style = MaterialTheme.typography.bodyText, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(
                modifier = Modifier.testTag("tag_labeled_title_value"),
                text = value,
                style = MaterialTheme.typography.titleText,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // The subtitle is left out for null and empty strings alike.
            if (!subtitle.isNullOrEmpty()) {
                Text(text = subtitle, style = MaterialTheme.typography.bodyText, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}
