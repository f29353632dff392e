/*
 * Lays out a rating prompt in Compose, plus a preview that feeds it five sample entries.
 * RatingContent holds no state of its own. It draws a white Box with a 142 dp band in
 * ColorPalette.disabled, then stacks the title, header image, body and a row of options over that
 * band. Each option passes its own value to onRatingClicked, so the caller decides what a tap
 * means. The preview builds its list once with remember and passes a no-op callback.
 */
package app.di3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import app.common.RetainedAnnotation as RetainedComposePreview
import app.ui.theme.ColorPalette
import resources.R
import typography.AppTextStyles

/**
 * Renders a title, a header image, a body text and one tappable column per entry in ratings; a tap
 * reports that entry's value, not its list position.
 */
@Composable
fun RatingContent(
    title: String,
    body: String,
    ratings: List<Rating>,
    onRatingClicked: (Int) -> Unit
) {
    // Box places its children at the top start, so the band and the Column overlap. The Box is as
    // tall as the taller child, and the white background shows below the band.
    Box(
        modifier = Modifier
            .background(color = ColorPalette.white)
    ) {
        // Header band drawn behind the column content
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(ColorPalette.disabled)
                .height(142.dp)
        )
        // The Column fills the width but wraps its height, so its children simply stack top-down
        // in declaration order.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Tests find this title by its tag. Padding of 16 dp on every side keeps it off the
            // edges.
            Text(
                modifier = Modifier
                    .padding(16.dp)
                    .testTag("tag_b2b_transfer_rating_title"),
                text = title,
                textAlign = TextAlign.Start,
                style = AppTextStyles.titleStyle(MaterialTheme.typography)
            )
            // No size modifier is set, so the header image draws at the drawable's intrinsic size.
            Image(
                painter = painterResource(id = R.drawable.ic_rating_header),
                contentDescription = ""
            )
            // The body is cut to 4 lines and ends with an ellipsis when longer. The two padding
            // calls give 16 dp left, right and top, but no bottom padding.
            Text(
                text = body,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp)
                    .testTag("tag_b2b_transfer_rating_body"),
                style = AppTextStyles.bodyStyle(MaterialTheme.typography),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4
            )

            // Each option gets weight(1f), so the options split the space inside the 16 dp padding
            // equally. For example, on a 360 dp screen with five ratings, (360 - 32) / 5 = 65.6 dp
            // each.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                // There is one option per entry, in list order. An empty list leaves an empty row
                // that still takes 32 dp of padding height. Every option shares one test tag, so
                // tests must choose among several matching nodes.
                ratings.forEach { rating ->
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .clickable {
                                // clickable covers the whole column, so tapping either the icon or
                                // the label fires the callback.
                                onRatingClicked(rating.value)
                            }
                            .testTag("tag_b2b_transfer_rating"),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The icon comes from each entry's drawable resource id.
                        Image(
                            painter = painterResource(id = rating.icon),
                            contentDescription = ""
                        )
                        // The label sits 5 dp below the icon and has no line limit, so a long
                        // title can wrap and make the row taller.
                        Text(
                            modifier = Modifier
                                .padding(top = 5.dp),
                            text = rating.title,
                            textAlign = TextAlign.Start,
                            style = AppTextStyles.itemStyle(MaterialTheme.typography)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Preview only: it shows RatingContent with fixed strings and five entries valued 1 to 5.
 */
@Preview(showBackground = true)
@RetainedComposePreview
@Composable
private fun RatingContentPreview() {
    // The context is read from the composition so the preview can resolve string resources.
    val context = LocalContext.current
    // remember keeps the same list across recompositions, so getString runs only on first
    // composition.
    val ratings = remember {
        listOf(
            Rating(
                icon = R.drawable.ic_rating_1,
                title = context.getString(R.string.rating_1),
                value = 1
            ),
            Rating(
                icon = R.drawable.ic_rating_2,
                title = context.getString(R.string.rating_2),
                value = 2,
            ),
            Rating(
                icon = R.drawable.ic_rating_3,
                title = context.getString(R.string.rating_3),
                value = 3
            ),
            Rating(
                icon = R.drawable.ic_rating_4,
                title = context.getString(R.string.rating_4),
                value = 4
            ),
            Rating(
                icon = R.drawable.ic_rating_5,
                title = context.getString(R.string.rating_5),
                value = 5
            )
        )
    }
    // The empty callback means taps in the preview do nothing.
    RatingContent(
        title = "Give feedback about the service",
        body = "How is your experience with DSO's service?",
        ratings = ratings,
        onRatingClicked = {}
    )
}
