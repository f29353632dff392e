/*
 * Draws one savings dashboard history row: an icon on the left and, to its right, a block of
 * request details with an optional commission column. DashboardPage supplies format strings, and
 * String.format fills them with fields of the Request2 item. Whether item.commission is blank
 * decides three things: the icon resource, where the details end, and whether the commission
 * column is drawn at all. A private preview composes the row from sample data.
 */
package savings.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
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
import app.finance.DashboardHistory
import app.home3.DashboardPage
import app.home3.FilterTag
import resources.R
import app.ui.theme.titleStyle
import app.ui.theme.bodyStyle

@Composable
fun DashboardItemRow(
    modifier: Modifier = Modifier,
    item: DashboardHistory.Request2,
    dashboardPage: DashboardPage
) {
    // Full width and the test tag come first, and the caller's modifier is chained after them with
    // then, so a caller can add padding or size but cannot remove the tag.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("tag_savings_dashboard_item")
            .then(modifier)
    ) {
        // The icon links to the content's edges and the content links to the icon's end;
        // ConstraintLayout resolves references in both directions, so declaring the icon first
        // works.
        val (icon, content) = createRefs()

        // The icon depends on whether the item carries a commission
        Image(
            painter = painterResource(
                if (item.commission.isBlank()) R.drawable.ic_history_item else R.drawable.ic_history_item_commission
            ),
            contentDescription = "Savings History Icon",
            modifier = Modifier
                .size(44.dp)
                .constrainAs(icon) {
                    // Linking both top and bottom to the content block centres the 44dp icon
                    // vertically on it; on a 100dp-tall block it sits 28dp from the top.
                    top.linkTo(content.top)
                    bottom.linkTo(content.bottom)
                    start.linkTo(parent.start)
                }
        )

        ConstraintLayout(
            modifier = Modifier.constrainAs(content) {
                top.linkTo(parent.top)
                // Together with fillToConstraints, the block takes the width left between the icon
                // end plus 10dp and the parent's end, so long text wraps inside that space.
                start.linkTo(icon.end, margin = 10.dp)
                end.linkTo(parent.end)
                height = Dimension.wrapContent
                width = Dimension.fillToConstraints
            }
        ) {
            // The commission reference is created even when no commission column is composed; the
            // details then link to parent.end and the reference stays unused.
            val (details, commission) = createRefs()

            Column(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .constrainAs(details) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        // The details stop at the commission column, or at the parent's end when
                        // there is none; the 8dp end padding keeps the text off it.
                        if (item.commission.isBlank()) end.linkTo(parent.end) else end.linkTo(commission.start)
                        width = Dimension.fillToConstraints
                    }
            ) {
                Text(
                    text = item.customerMsisdn,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.titleStyle
                )
                // String.format uses the default locale; a format with more specifiers than
                // arguments throws, while one with no specifier shows only its literal text.
                Text(
                    text = String.format(dashboardPage.requestIdFormat, item.requestId),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodyStyle
                )
                Text(
                    text = String.format(dashboardPage.requestDateFormat, item.requestTime),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyStyle
                )
                Text(
                    text = String.format(dashboardPage.statusFormat, item.status),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyStyle
                )
            }

            // isBlank treats empty and whitespace-only strings alike, so a commission of only
            // spaces hides this column, matching the icon choice and the details' end constraint.
            if (!item.commission.isBlank()) {
                Column(
                    modifier = Modifier.constrainAs(commission) {
                        // Both blocks wrap their content, so this column sits level with the
                        // bottom of the details when the details are taller.
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                        width = Dimension.wrapContent
                    },
                    horizontalAlignment = Alignment.End
                ) {
                    // With maxLines = 1 and no overflow setting, a commission too wide for the
                    // space is clipped rather than ellipsized.
                    Text(
                        text = String.format(dashboardPage.commissionFormat, item.commission),
                        textAlign = TextAlign.End,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleStyle
                    )
                    Text(
                        text = item.collectionTime,
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyStyle
                    )
                }
            }
        }
    }
}

@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun SavingsHistoryItem() {
    // An empty filter tag list is enough here, because the row reads only the format strings of
    // DashboardPage.
    val list = emptyList<FilterTag>()
    val dashboardPage = DashboardPage(
        "Requests Filter by Status",
        "Request ID: %s",
        "Request Date: %s",
        "Status: %s",
        "Commission: ৳%s",
        "No Data Found",
        list
    )
    // The arguments are positional, so their order must follow Request2's constructor.
    DashboardItemRow(
        item = DashboardHistory.Request2(
            "+ ৳100",
            "8.00pm 12/03/19",
            "019XXXX1234",
            "xdshkuh",
            "8.00pm 12/03/19",
            "Opened",
            "Opened"
        ),
        dashboardPage = dashboardPage
    )
}
