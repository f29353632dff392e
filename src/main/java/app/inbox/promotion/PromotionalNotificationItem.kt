/*
 * Renders one promotion as a card: a banner image above a padded column that holds a one-line
 * title and a pill-shaped Details button. The composable keeps no state of its own, so each
 * recomposition draws only what the given Promotion holds. Clicking the button hands that same
 * Promotion back through onDetailsClick, which leaves whatever the click leads to in the caller's
 * hands. Each element carries a test tag for UI tests, and a private preview renders the card with
 * sample values.
 */
package app.inbox.promotion

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.common.RetainedAnnotation
import com.prinonia.businessapp.R
import app.ui.composables.ThumbnailImage
import app.ui.theme.ColorPalette
import app.ui.theme.titleStyle
import eq.Promotion

@Composable
@Suppress("LongMethod")
fun PromotionalNotificationItem(
    promotion: Promotion,
    onDetailsClick: (Promotion) -> Unit,
) {
    // The banner fills the width, and the aspect ratio of 3.39 sets its height, so a 339 dp wide
    // card gets a 100 dp tall image. A null image URL is passed on as an empty string, and the
    // same drawable serves as both the placeholder and the error image.
    Column {
        // Arguments: modifier, image url, content scale, placeholder, error image, content description
        ThumbnailImage(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(ColorPalette.white)
                .aspectRatio(3.39f)
                .testTag("tag_promotion_notification_image"),
            promotion.image.orEmpty(),
            ContentScale.Crop,
            R.drawable.promotion_banner_placeholder,
            R.drawable.promotion_banner_placeholder,
            "promotion banner",
        )
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
        ) {
            // The title is held to one line with a trailing ellipsis, so a long title never pushes
            // the button down. The promotion body is not shown anywhere on the card.
            Text(
                text = promotion.title,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = 2.dp)
                        .testTag("tag_promotion_notification_title"),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleStyle,
            )
            // RoundedCornerShape(50) rounds each corner by 50 percent of the button's size, which
            // gives the pill ends. Zero elevation and zero vertical content padding keep the
            // button flat and short.
            Button(
                onClick = {
                    onDetailsClick(promotion)
                },
                modifier = Modifier.testTag("tag_promotion_notification_details_button"),
                enabled = true,
                shape = RoundedCornerShape(50),
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                colors =
                    ButtonDefaults.buttonColors(
                        backgroundColor = ColorPalette.rippleDefault,
                        contentColor = ColorPalette.white,
                    ),
                contentPadding =
                    PaddingValues(
                        start = 16.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = 0.dp,
                    ),
            ) {
                Text(text = "Details")
            }
        }
    }
}

/**
 * The preview passes empty body and image strings, null action fields and a click handler that
 * does nothing.
 */
@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun PromotionalNotificationItemPreview() {
    PromotionalNotificationItem(
        promotion =
            Promotion(
                title = "Title",
                body = "",
                image = "",
                actionType = null,
                actionLink = null,
            ),
        onDetailsClick = {},
    )
}
