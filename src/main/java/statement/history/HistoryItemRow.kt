/*
 * Renders one transaction in a history list as a tappable three-column row: a round thumbnail, a
 * middle block of title, optional reference and time, and a right block of amount, optional
 * commission and an arrow. All values come from a TransactionItem, and a tap anywhere on the row
 * calls the supplied onClick. The row measures itself at its tallest child's intrinsic height so
 * that each column can stretch to the same height and push its last element to the bottom. Four
 * previews show the row with a two-line reference, a one-line reference, a plain-number reference
 * and no reference.
 */
package statement.history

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
import app.common.FormatUtils
import app.config3.R
import app.statement2.TransactionHistory
import app.ui.composables.ThumbnailImage
import app.ui.theme.TransactionTextStyles

/**
 * Reads only logo, icon, title, reference, time, amount and commission from the item; isCredit,
 * charge, trxId and originalTransaction are not used here.
 */
@Composable
fun HistoryItemRow(
    item: TransactionItem,
    onClick: () -> Unit
) {
    // height(IntrinsicSize.Max) gives the row a fixed height to share, and without it the
    // fillMaxHeight and weight modifiers in the columns below would have no bounded height to
    // fill. The clickable sits before padding, so the padded area is part of the touch target too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {

        // Filling the row height and centring vertically keeps the 44dp thumbnail in the middle
        // when the text columns are taller.
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Center
        ) {
            // The logo is used whenever it is non-null and the icon is the fallback. In the
            // previews the logo is null, so the drawable icon is shown.
            ThumbnailImage(
                modifier = Modifier
                    .size(44.dp)
                    .clip(shape = CircleShape)
                    .testTag("tag_transaction_icon"),
                imageUrl = if (item.logo != null) {
                    item.logo
                } else {
                    item.icon
                },
                contentDescription = "transaction icon"
            )
        }

        // weight(1f) gives this column all the width left over after the thumbnail and the right
        // column, so long titles wrap here instead of pushing the amount off screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // This inner weight takes all spare height in the middle column, which keeps the time
            // text pinned to the bottom of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.title,
                    modifier = Modifier.testTag("tag_transaction_title"),
                    textAlign = TextAlign.Start,
                    style = TransactionTextStyles.title(typography = MaterialTheme.typography)
                )
                // A blank or whitespace-only reference adds no Text at all, so no extra 4dp gap
                // appears under the title.
                if (item.reference.isNotBlank()) {
                    Text(
                        text = buildAnnotatedString {
                            // With limit = 2 there are at most two pieces, and everything after
                            // the first newline stays in the second piece. For example, "Ref:
                            // Sanchoy(Savings) \nMember Id: 01234567891" becomes "Ref:
                            // Sanchoy(Savings) " and "Member Id: 01234567891".
                            val referenceLines = item.reference.split("\n", limit = 2)
                            // Only the first line gets the span style
                            withStyle(style = SpanStyle(fontSize = 14.sp, fontWeight = FontWeight.ExtraLight)) {
                                append(referenceLines.first())
                            }
                            // The newline is appended again because split removed it. The
                            // two-element list is then passed to FormatUtils.getSecondItem, and
                            // its result becomes the second line.
                            if (referenceLines.size > 1) {
                                append("\n")
                                append(FormatUtils.getSecondItem(referenceLines))
                            }
                        },
                        modifier = Modifier.testTag("tag_transaction_reference"),
                        style = TransactionTextStyles.reference(typography = MaterialTheme.typography)
                    )
                }
            }

            // With maxLines = 1 and TextOverflow.Visible, a time that is too long is drawn past
            // its bounds on a single line instead of being cut off or ellipsized.
            Text(
                text = item.time,
                modifier = Modifier.testTag("tag_transaction_date_time"),
                textAlign = TextAlign.End,
                overflow = TextOverflow.Visible,
                maxLines = 1,
                style = TransactionTextStyles.time(typography = MaterialTheme.typography)
            )
        }

        // This column also fills the row height so that the arrow below can sit at the bottom,
        // level with the time text.
        Column(
            modifier = Modifier.fillMaxHeight(),
            horizontalAlignment = Alignment.End
        ) {
            // The weighted inner column takes the spare height above the arrow, and End alignment
            // right-aligns the amount and commission.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = item.amount,
                    modifier = Modifier.testTag("tag_transaction_amount"),
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    style = TransactionTextStyles.amount(typography = MaterialTheme.typography)
                )
                // The label comes from resources and is joined to the value with one space, so
                // "10.0" shows as the label, a space, then "10.0". An empty commission, as in the
                // first preview, drops the line.
                if (item.commission.isNotBlank()) {
                    Text(
                        text = stringResource(id = R.string.commission) + " " + item.commission,
                        modifier = Modifier.testTag("tag_transaction_commission"),
                        textAlign = TextAlign.End,
                        maxLines = 1,
                        style = TransactionTextStyles.commission(typography = MaterialTheme.typography)
                    )
                }
            }

            // Color.Unspecified leaves the drawable's own colours untinted.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow),
                contentDescription = "arrow icon",
                modifier = Modifier.testTag("tag_transaction_arrow_icon"),
                tint = Color.Unspecified
            )
        }

    }
}

/**
 * This preview shows a debit with a two-line reference and an empty commission, so it covers the
 * split-reference path and the hidden commission line.
 */
@Preview(showBackground = true)
@Composable
private fun HistoryItemRowPreview() {
    HistoryItemRow(
        item = TransactionItem(
            isCredit = false,
            title = "Microfinance Payment",
            reference = "Ref: Sanchoy(Savings) \nMember Id: 01234567891",
            amount = "250.00",
            time = "05:14pm 13/06/23",
            icon = R.drawable.ic_transaction_default,
            logo = null,
            commission = "",
            charge = "",
            trxId = "AZC21VV",
            originalTransaction = TransactionHistory.Transaction("", 1, "", "", 10.0, 0.0, false, "", 0.0, "", "", "", "", "", "")
        ),
        onClick = {},
    )
}

/**
 * This preview shows a credit with a long title, a one-line reference and a commission, so the
 * reference takes the single-piece branch.
 */
@Preview(showBackground = true)
@Composable
private fun HistoryItemRowWithRefPreview() {
    HistoryItemRow(
        item = TransactionItem(
            isCredit = true,
            title = "Microfinance Payment Testing Savings",
            reference = "Ref: Sanchoy(Savings)",
            amount = "250.00",
            time = "05:14pm 13/06/23",
            icon = R.drawable.ic_transaction,
            logo = null,
            commission = "10.0",
            charge = "2.0",
            trxId = "AZC21V9QMC S12EXV",
            originalTransaction = TransactionHistory.Transaction("", 1, "", "", 10.0, 0.0, false, "", 0.0, "", "", "", "", "", "")
        ),
        onClick = {},
    )
}

/**
 * This preview uses a reference with no newline, so it is rendered entirely in the first-line span
 * style.
 */
@Preview(showBackground = true)
@Composable
private fun HistoryItemRowWithTitlePreview() {
    HistoryItemRow(
        item = TransactionItem(
            isCredit = true,
            title = "Microfinance Payment",
            reference = "018XXXX0000",
            amount = "250.00",
            time = "05:14pm 13/06/23",
            icon = R.drawable.ic_transaction,
            logo = null,
            commission = "10.0",
            charge = "2.0",
            trxId = "AZC21V9QMC S12EXV",
            originalTransaction = TransactionHistory.Transaction("", 1, "", "", 10.0, 0.0, false, "", 0.0, "", "", "", "", "", "")
        ),
        onClick = {},
    )
}

/**
 * With an empty reference, the middle column holds only the title and the time.
 */
@Preview(showBackground = true)
@Composable
private fun HistoryItemRowWithoutRefPreview() {
    HistoryItemRow(
        item = TransactionItem(
            isCredit = true,
            title = "Microfinance Payment",
            reference = "",
            amount = "50.00",
            time = "05:14pm 13/06/23",
            icon = R.drawable.ic_transaction,
            logo = null,
            commission = "10.0",
            charge = "\u09f31",
            trxId = "AZC21V9QMC S12EXV",
            originalTransaction = TransactionHistory.Transaction("", 1, "", "", 10.0, 0.0, false, "", 0.0, "", "", "", "", "", "")
        ),
        onClick = {},
    )
}
