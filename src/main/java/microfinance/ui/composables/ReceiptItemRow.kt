/*
 * Renders one receipt as a horizontal list row: a square logo thumbnail on the left, then a column
 * of text lines built from the Receipt's fields, ending with a tappable download label. The caller
 * owns all state. The row only reads the Receipt it is given and reports a tap on the download
 * label through onDownloadClick, passing that same Receipt back. Each text element carries a
 * testTag so UI tests can find the organisation, time, amount, product, member lines and the
 * download action without relying on displayed text.
 */
package microfinance.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.common.RetainedAnnotation
import app.common.formatAmount
import app.common.formatReceiptTime
import app.model.Receipt
import app.ui.composables.ThumbnailImageTagged
import app.ui.theme.ColorPalette
import app.ui.theme.bodyStyle
import app.ui.theme.titleStyle
import com.prinonia.businessapp.core.utils.DateFormat
import app.resources.R as Res


/**
 * Stateless, so the same receipt always gives the same layout. The modifier applies only to the
 * outer Row, and placeholderRes may stay null when no drawable is wanted.
 */
@Composable
fun ReceiptItemRow(
    modifier: Modifier = Modifier,
    receipt: Receipt,
    @DrawableRes placeholderRes: Int? = null,
    onDownloadClick: (Receipt) -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        // Fixed 50 by 50 thumbnail loaded from the receipt's logo URL. The nullable placeholderRes
        // is forwarded unchanged to the thumbnail's size parameter.
        ThumbnailImageTagged(
            width = 50f,
            height = 50f,
            imageUrl = receipt.logoUrl,
            size = placeholderRes,
        )
        // The 16dp gap keeps the text column off the thumbnail's edge.
        Spacer(modifier = Modifier.width(16.dp))
        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // Header line: the organisation name has weight 1f, so it takes whatever width the
            // time leaves. A long name is squeezed, and the time keeps its natural width at the
            // right.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = receipt.orgName,
                    style = MaterialTheme.typography.titleStyle(),
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp)
                        .testTag("tag_receipt_org"),
                )
                // The time is formatted with the DateFormat.hhmmssddMMYYYY pattern and held to one
                // line. Visible overflow draws any excess past the bounds instead of adding an
                // ellipsis.
                Text(
                    text = formatReceiptTime(receipt.time, DateFormat.hhmmssddMMYYYY),
                    style = MaterialTheme.typography.bodyStyle(),
                    modifier = Modifier.testTag("tag_receipt_time"),
                    overflow = TextOverflow.Visible,
                    maxLines = 1,
                )
            }
            // The same 3dp gap separates every line in the column, which keeps the spacing even.
            Spacer(modifier = Modifier.height(3.dp))
            // The amount is a number on Receipt and is turned into display text by the
            // formatAmount extension.
            Text(
                text = receipt.amount.formatAmount(),
                style = MaterialTheme.typography.titleStyle(),
                modifier = Modifier.testTag("tag_receipt_amount"),
                overflow = TextOverflow.Visible,
                maxLines = 1,
            )

            Spacer(modifier = Modifier.height(3.dp))
            Text(
                text = receipt.product,
                style = MaterialTheme.typography.bodyStyle(),
                modifier = Modifier.testTag("tag_receipt_product"),
                overflow = TextOverflow.Visible,
                maxLines = 1,
            )

            Spacer(modifier = Modifier.height(3.dp))
            // Each member line joins a localised label with ": " and the raw value. With memberId
            // "1212133", the result is the resolved label followed by ": 1212133".
            Text(
                text = "${stringResource(Res.string.MEMBER_ID)}: ${receipt.memberId}",
                style = MaterialTheme.typography.bodyStyle(),
                modifier = Modifier.testTag("tag_receipt_member_id"),
                overflow = TextOverflow.Visible,
                maxLines = 1,
            )

            Spacer(modifier = Modifier.height(3.dp))
            Text(
                text = "${stringResource(Res.string.MEMBER_NAME)}: ${receipt.memberName}",
                style = MaterialTheme.typography.bodyStyle(),
                modifier = Modifier.testTag("tag_receipt_member_name"),
                overflow = TextOverflow.Visible,
                maxLines = 1,
            )

            Spacer(modifier = Modifier.height(3.dp))
            // Bottom line: as in the header, the mobile number gets weight 1f, so the download
            // label keeps its full width at the end.
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(
                    text = "${stringResource(Res.string.MEMBER_MOBILE)}: ${receipt.memberMobile}",
                    style = MaterialTheme.typography.bodyStyle(),
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp)
                        .testTag("tag_receipt_member_mobile"),
                    overflow = TextOverflow.Visible,
                    maxLines = 1,
                )

                // Tapping the label calls onDownloadClick with this row's receipt, so the caller
                // decides what to download. The rippleDefault colour marks the label as an action.
                Text(
                    style = MaterialTheme.typography.titleStyle().copy(color = ColorPalette.rippleDefault),
                    text = stringResource(Res.string.DOWNLOAD_MANUAL),
                    modifier = Modifier
                        .clickable { onDownloadClick(receipt) }
                        .testTag("tag_receipt_member_download"),
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Receipt is built with orgName named and the rest positional. Kotlin allows this only when
 * orgName is the first constructor parameter, so reordering that constructor changes what this
 * preview shows.
 */
@RetainedAnnotation
@Preview(name = "Receipt", showBackground = true)
@Composable
private fun ReceiptItemPreview() {
    ReceiptItemRow(
        modifier = Modifier,
        receipt = Receipt(
            orgName = "Brac", "", 100.0,
            "Saving", "1212133", "Rafiq Islam",
            "", "3:15 PM 03/03/2023", "01700000000",
        ),
        placeholderRes = null,
        onDownloadClick = {},
    )
}
