/*
 * Renders one TransactionItem as a horizontal row: a 40dp icon, then a ConstraintLayout that
 * splits the remaining width between a left text column and a right text column. The right column
 * sizes to its own content, and the left column fills whatever width is left before it. This lets
 * the amount and time keep their full width while a long title wraps. Every visible element
 * carries a test tag for UI tests, and a private preview renders one sample item.
 */
package app.transactions2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.common.RetainedAnnotation
import resources.R
import app.ui.theme.ColorPalette
import app.ui.theme.ComposeColors

/**
 * Row showing a single transaction: icon, title and number on the left,
 * amount and time on the right.
 */
@Composable
fun TransactionItemRow(item: TransactionItem) {
    // Background comes before padding in the chain, so the white fill also covers the 16dp and
    // 12dp padded area.
    val rowModifier = Modifier
        .fillMaxWidth()
        .background(ColorPalette.white)
        .padding(horizontal = 16.dp, vertical = 12.dp)
        .testTag("tag_transaction_item_row")

    // CenterVertically centres the 40dp icon against the ConstraintLayout, which grows taller when
    // the title wraps onto more lines.
    Row(
        modifier = rowModifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icon, tagged with its resource id
        Image(
            painter = painterResource(item.iconRes),
            contentDescription = "icon transaction",
            modifier = Modifier
                .size(40.dp)
                .testTag(tag = item.iconRes.toString())
        )
        // Constraint layout with explicit left and right section
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth()
                .padding(start =12.dp)
        ) {
            // The barrier created next depends on rightCol's measured width, so rightCol must keep
            // wrapContent for the split to work.
            val (leftCol, rightCol) = createRefs()
            // left section ends where the right section starts
            val rightStart = createStartBarrier(rightCol)
            // left section
            Column(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .constrainAs(ref = leftCol) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        // For example, with a 300dp layout and an 80dp wide right column, the left
                        // column spans 220dp; its 8dp end padding sits inside that span, leaving
                        // 212dp for text.
                        end.linkTo(rightStart)
                        // fillToConstraints makes the width follow the start and barrier links
                        // instead of the text length. The title has no maxLines, so it wraps
                        // instead of running under the amount.
                        width = Dimension.fillToConstraints
                    },
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                                text = item.titleLabel,
                                modifier = Modifier.testTag("tag_transaction_item_title"),
                                textAlign = TextAlign.Start,
                                style = ComposeColors.titleTextStyle(MaterialTheme.typography)
                            )
                // A blank number skips the second Text entirely, so the column holds only the
                // title and spacedBy adds no gap.
                if (item.numberText.isNotBlank()) {
                    Text(
                        text = item.numberText,
                        modifier = Modifier.testTag("tag_transaction_item_number"),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = ComposeColors.numberTextStyle(MaterialTheme.typography)
                    )
                }
            }

            // right section
            Column(
                modifier = Modifier
                    .constrainAs(ref = rightCol) {
                        // Only the top is linked here, so the right column stays top-aligned while
                        // the left column is centred between parent top and bottom.
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                        width = Dimension.wrapContent
                    },
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.End
            ) {
                // The amount is held to one line, and its width, together with the time's, sets
                // where the barrier falls.
                Text(
                    text = item.amountText,
                    modifier = Modifier.testTag("tag_transaction_item_amount"),
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    style = ComposeColors.amountTextStyle(MaterialTheme.typography)
                )
                // The time is limited to one line with an ellipsis, but it can only overflow if
                // the column is narrower than the text.
                Text(
                    text = item.timeText,
                    modifier = Modifier.testTag("tag_transaction_item_time"),
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ComposeColors.timeTextStyle(MaterialTheme.typography)
                )
            }
        }

    }

}

@RetainedAnnotation
@Composable
@Preview(showBackground = true)
private fun TransactionItemRowPreview() {
    // Sample values let the preview exercise every branch, including the non-blank number line.
    TransactionItemRow(
        TransactionItem(
            titleLabel = "Account Registration - Commission Received",
            numberText = "016XXXX6462",
            amountText = "-\u09f350",
            timeText = "02:04PM",
            iconRes = R.drawable.ic_transaction
        )
    )
}
