/*
 * Renders one entry of an application history list as a Compose ConstraintLayout row. An icon sits
 * on the left. Next to it is a column with the title, customer number, ID type and a copyable
 * application ID. A right-aligned column shows the status, an optional commission and the
 * date-time. A vertical guideline at 40% of the row's width divides the two text columns. The
 * label formats come from the ApplicationHistory page object, and the row's values come from
 * ApplicationItem.
 */
package app.history

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.R
import app.annotation.PreviewOnly
import app.dashboard.DashboardPage.ApplicationHistory
import app.ui.composables.CopyableText
import app.ui.theme.ColorPalette
import app.ui.theme.dateTimeStyle
import app.ui.theme.secondaryStyle
import app.ui.theme.statusStyle
import app.ui.theme.titleStyle

@Composable
fun ApplicationHistoryItemRow(
    applicationHistory: ApplicationHistory,
    item: ApplicationItem,
) {

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        // Each of the three references created here must be bound by exactly one constrainAs call
        // below.
        val (imgTransactionIcon, textViewTitle, textViewTransactionTime) = createRefs()

        // The fraction is measured inside the 16dp padding, so on a 360dp-wide screen the
        // guideline sits at 0.4 × 328 ≈ 131dp from the content start.
        val startGuideline = createGuidelineFromStart(0.4f)

        Image(
            modifier = Modifier
                .size(44.dp)
                .constrainAs(imgTransactionIcon) {
                    // Linking both top and bottom to the title column centres the icon against
                    // that whole column, not only against the first text line.
                    top.linkTo(textViewTitle.top)
                    bottom.linkTo(textViewTitle.bottom)
                    start.linkTo(parent.start)
                },
            painter = painterResource(
                id = item.iconRes
            ),
            contentDescription = "transaction icon"
        )

        Column(
            modifier = Modifier.constrainAs(textViewTitle) {
                top.linkTo(parent.top)
                // With fillToConstraints, the left column's width is exactly the span from 12dp
                // past the icon to 4dp before the guideline, so long text wraps there instead of
                // running into the right column.
                start.linkTo(imgTransactionIcon.end, 12.dp)
                end.linkTo(startGuideline, 4.dp)
                height = Dimension.wrapContent
                width = Dimension.fillToConstraints
            }
        ) {
            Text(
                text = item.title,
                style = MaterialTheme.typography.titleStyle
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = item.customerNumber,
                style = MaterialTheme.typography.secondaryStyle
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = item.idTypeText,
                style = MaterialTheme.typography.secondaryStyle
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The label is built from applicationIdFormat. For example, "Application ID: %s" with
            // "REG1234" shows "Application ID: REG1234", while copiedText passes only the raw ID,
            // so the copied value carries no label.
            CopyableText(
                text = String.format(applicationHistory.applicationIdFormat, item.applicationId),
                textStyle = MaterialTheme.typography.secondaryStyle.copy(lineHeight = 20.sp),
                enabled = true,
                copiedText = item.applicationId
            )
        }

        Column(
            modifier = Modifier.constrainAs(textViewTransactionTime) {
                // The right column is pinned to the parent bottom while the left column is pinned
                // to the top, so the status block lines up with the row's lower edge.
                bottom.linkTo(parent.bottom)
                start.linkTo(startGuideline)
                end.linkTo(parent.end)
                height = Dimension.wrapContent
                width = Dimension.fillToConstraints
            },
            horizontalAlignment = Alignment.End
        ) {
            // applicationStatus is a string resource ID resolved here, and the status text is
            // tinted with iconColor so it matches the icon.
            Text(
                text = stringResource(item.applicationStatus),
                style = MaterialTheme.typography.statusStyle.copy(color = item.iconColor)
            )
            Spacer(modifier = Modifier.height(4.dp))
            // When commission is empty or only whitespace, both the commission line and its
            // trailing spacer are skipped, so no extra gap is left above the date.
            if (item.commission.isNotBlank()) {
                Text(
                    text = String.format(applicationHistory.commissionFormat, item.commission),
                    style = MaterialTheme.typography.titleStyle
                )
                Spacer(modifier = Modifier.height(4.dp))
            }
            // The date-time is limited to one line with an ellipsis, so a long value is cut off
            // within the right column's width.
            Text(
                text = item.dateTime,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.dateTimeStyle
            )
        }

    }
}

@PreviewOnly
@Preview(showBackground = true)
@Composable
private fun ApplicationHistorySuccessPreview() {
    // This preview's commission "+ ৳15" is non-blank, so the commission line is shown.
    ApplicationHistoryItemRow(
        ApplicationHistory(
            "All Requests",
            "Search by customer number",
            "Application ID: %s",
            "Commission: %s",
            "No Requests Found"
        ),
        ApplicationItem(
            iconRes = R.drawable.ic_status_success,
            iconColor = ColorPalette.success,
            applicationStatus = R.string.status_success,
            title = "Account Registration",
            customerNumber = "0167XXXX452",
            idTypeText = "Digital Birth Certificate",
            applicationId = "REG1234",
            commission = "+ ৳15",
            dateTime = "3:15PM 07/11/2024"
        )
    )
}


@PreviewOnly
@Preview(showBackground = true)
@Composable
private fun ApplicationHistoryFailedPreview() {
    // This preview passes an empty commission, which exercises the branch where the commission
    // line and its spacer are omitted.
    ApplicationHistoryItemRow(
        ApplicationHistory(
            "All Requests",
            "Search by customer number",
            "Application ID: %s",
            "Commission: %s",
            "No Requests Found"
        ),
        ApplicationItem(
            iconRes = R.drawable.ic_status_failed,
            iconColor = ColorPalette.failure,
            applicationStatus = R.string.status_failed,
            title = "Account Registration",
            customerNumber = "0167XXXX452",
            idTypeText = "National Identity Card",
            applicationId = "REG1234",
            commission = "",
            dateTime = "3:15PM 07/11/2024"
        )
    )
}
