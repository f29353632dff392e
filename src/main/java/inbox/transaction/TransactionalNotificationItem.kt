/*
 * Draws one clickable row for a transactional notification, with a round thumbnail, a middle
 * column of title, optional reference and time, and a right column of amount, optional commission
 * and an arrow. The row's height is fixed to its tallest child so that the side columns can
 * stretch to it. Inside those columns, weighted inner columns take the spare height, which pushes
 * the time text and the arrow icon to the bottom edge. A private preview renders the row with
 * sample data.
 */
package inbox.transaction

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.RetainedAnnotation
import app.common.getSecondItem
import app.theme.AppTypography
import app.ui.composables.ThumbnailImage
import eq.Transaction
import eq.TransactionalNotificationHistory
import com.prinonia.businessapp.R

/**
 * The whole row forwards taps to onClick, and the item is only read to fill the layout.
 */
@Composable
fun TransactionalNotificationItem(item: TransactionalNotification, onClick: () -> Unit) {
    // The IntrinsicSize.Max height is what lets the fillMaxHeight children below match the tallest
    // column instead of expanding without a limit.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .clickable(onClick = { onClick() })
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Centres the thumbnail vertically within the row's full height.
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Center
        ) {
            // The logo is shown when it is non-null, and otherwise the icon is used.
            ThumbnailImage(
                modifier = Modifier
                    .size(44.dp)
                    .clip(CircleShape)
                    .testTag("tag_transaction_notification_icon"),
                imageUrl = item.logo ?: item.icon,
                contentDescription = "feature icon"
            )
        }
        // A weight of 1f gives this column all the width left over after the thumbnail and the
        // right column are measured.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Being weighted, this column absorbs the spare height, so the time Text after it
            // always sits at the bottom of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.title,
                    modifier = Modifier.testTag("tag_transaction_notification_title"),
                    textAlign = TextAlign.Left,
                    style = AppTypography.titleStyle(MaterialTheme.typography)
                )
                // A reference that is empty or only whitespace drops the reference Text entirely.
                if (item.reference.isNotBlank()) {
                    // First line is emphasised, the remainder follows on a new line
                    val parts = item.reference.split(Regex("\n"), limit = 2)
                    // With limit = 2, only the first newline splits the text, so "A\nB\nC" gives
                    // ["A", "B\nC"], and any later newlines stay in the second part. The split
                    // always returns at least one element, so first() has something to read.
                    val referenceAnnotatedString = buildAnnotatedString {
                        withStyle(style = SpanStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)) {
                            append(parts.first())
                        }
                        // A reference without a newline yields a single part, and only the
                        // emphasised line is shown.
                        if (parts.size > 1) {
                            append("\n")
                            append(parts.getSecondItem())
                        }
                    }
                    Text(
                        text = referenceAnnotatedString,
                        modifier = Modifier.testTag("tag_transaction_notification_reference"),
                        style = AppTypography.referenceStyle(MaterialTheme.typography)
                    )
                }
            }
            // The time text is held to one line and ellipsised when it runs past the column's
            // width.
            Text(
                text = item.time,
                modifier = Modifier.testTag("tag_transaction_notification_dateTime"),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.dateTimeStyle(MaterialTheme.typography)
            )
        }
        // This column stretches to the row's height and aligns its content to the end edge.
        Column(
            modifier = Modifier.fillMaxHeight(),
            horizontalAlignment = Alignment.End
        ) {
            // The weight here plays the same role as in the middle column, pushing the arrow icon
            // to the bottom.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = item.amount,
                    modifier = Modifier.testTag("tag_transaction_notification_amount"),
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = AppTypography.amountStyle(MaterialTheme.typography)
                )
                // When the commission is blank it is omitted. Otherwise it is shown after the
                // localised label with a single space between them.
                if (item.commission.isNotBlank()) {
                    Text(
                        text = "${stringResource(R.string.inbox_commission_label)} ${item.commission}",
                        modifier = Modifier.testTag("tag_transaction_notification_commission"),
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                        style = AppTypography.commissionStyle(MaterialTheme.typography)
                    )
                }
            }
            // Color.Unspecified draws the drawable in its own colours with no tint applied.
            Icon(
                painter = painterResource(R.drawable.ic_arrow),
                contentDescription = "arrow icon",
                modifier = Modifier.testTag("tag_transaction_notification_arrow_icon"),
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * Renders the row with a null logo, so the preview shows the icon through the fallback.
 */
@RetainedAnnotation
@Composable
@Preview(showBackground = true)
private fun TransactionalNotificationRowItemPreview() {
    TransactionalNotificationItem(
        TransactionalNotification(
            title = "Cash out",
            reference = "018XXXX0000",
            time = "05.24pm 03/04/23",
            amount = "+ 10",
            commission = "\u09f32",
            icon = R.drawable.ic_trx_default,
            logo = null,
            originalTransaction = TransactionalNotificationHistory.Notification(1, Transaction("", "", 20.0, "", "", "", "", "", "", "", 20.0, 20.0, "", "", "", ""))
        ),
        onClick = {}
    )
}
