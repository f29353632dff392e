/*
 * Draws one service as a full-width, outlined, clickable card. The card shows a thumbnail, the
 * service name, a formatted amount and an optional description, with an arrow at the end. The
 * caller passes the service data and a click callback. The card keeps no state of its own. Two
 * previews render the card with and without description text.
 */
package services

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.R
import app.common.FormatUtils
import app.common.RetainedAnnotation
import com.prinonia.businessapp.recommendation.domain.entities.Service as ServiceItem
import app.ui.composables.ThumbnailImageSized
import app.ui.theme.ColorPalette
import app.ui.theme.appTypography
import app.ui.theme.bodyStyle
import app.ui.theme.subtitleStyle
import app.ui.theme.titleStyle

/**
 * The whole card is one click target. onItemClicked takes no argument, so the caller must capture
 * which service the click belongs to.
 */
@Composable
fun ServiceItem(
    modifier: Modifier = Modifier,
    service: ServiceItem,
    onItemClicked: () -> Unit,
) {
    // The caller's modifier comes before fillMaxWidth and clickable, so any padding the caller
    // adds sits outside the clickable area. Zero elevation leaves the 1dp border as the card's
    // only outline.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onItemClicked() },
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, ColorPalette.pinPad),
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ThumbnailImageSized(
                modifier = Modifier
                    .size(36.dp),
                imageUrl = service.imageUrl
            )
            // weight(1f) gives this column all the row width left over. That is the width after
            // the 36dp thumbnail, the 16dp arrow, two 12dp gaps and 24dp of horizontal padding,
            // which is 100dp in all. Long text therefore wraps inside the column instead of
            // pushing the arrow off the card.
            Column(
                modifier = Modifier.wrapContentHeight().weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = service.name,
                    style = appTypography.titleStyle.copy(color = ColorPalette.onSurface),
                )
                // The amount goes through FormatUtils.formatTakaWithCommas, and the result fills
                // the format argument of R.string.service_amount.
                Text(
                    text = stringResource(
                        R.string.service_amount,
                        FormatUtils.formatTakaWithCommas(service.amount)
                    ),
                    style = appTypography.subtitleStyle.copy(color = ColorPalette.surfaceVariant)
                )
                // Descriptions that are empty or only whitespace leave this Text out entirely.
                // Arrangement.spacedBy only adds space between children that are placed, so no
                // empty 4dp gap appears below the amount.
                if(!service.description.isBlank()) {
                    // The text is capped at five lines and ends with an ellipsis, so a long
                    // description cannot make the card grow without limit.
                    Text(
                        text = service.description,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 5,
                        style = appTypography.bodyStyle.copy(color = ColorPalette.onSurface)
                    )
                }
            }

            // Color.Unspecified draws the drawable in its own colours rather than tinting it. The
            // content description is a fixed string, not a string resource.
            Icon(
                modifier = Modifier.size(16.dp),
                painter = painterResource(R.drawable.ic_arrow),
                contentDescription = "arrow icon",
                tint = Color.Unspecified
            )
        }
    }
}

@Preview(showBackground = true)
@RetainedAnnotation
@Composable
private fun ServiceItemPreview() {
    // Arguments are positional, so their order must match the constructor of the imported Service
    // entity.
    ServiceItem(
        service = ServiceItem("AZOKJNJNJG14n",
            "Download Customer App",
            "",
            "Customer have to transaction minimum ৳100 amount with 48 Hours.",
            47825.92,
            1),
        onItemClicked = {}
    )
}

/**
 * Uses the same data as the preview above, except that the descriptive text argument is blank.
 * This exercises the layout where the description Text is skipped.
 */
@Preview(showBackground = true)
@RetainedAnnotation
@Composable
private fun ServiceItemWithoutDetailsPreview() {
    ServiceItem(
        service = ServiceItem("AZOKJNJNJG14n",
            "Download Customer App",
            "",
            "",
            47825.92,
            1),
        onItemClicked = {}
    )
}
