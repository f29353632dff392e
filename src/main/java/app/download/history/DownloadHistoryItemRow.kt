/*
 * Renders one download-history entry as a horizontal row with a status icon, a text column, and a
 * download button that appears only for completed entries. The status picks both the icon and the
 * colour of the remarks line, the latter through a private extension property, while the statement
 * type picks the title label. A click hands the whole item back to the caller through onItemClick,
 * so the row itself never reads the url. A preview shows a completed detailed statement.
 */
package app.download.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.common.RetainedAnnotation
import app.common.reformatDateString as formatDateString
import app.config3.R
import app.ui.composables.ThumbnailIconImage
import app.ui.theme.ColorPalette
import app.ui.theme.secondaryTextStyle
import app.ui.theme.bodyTextStyle
import app.ui.typography.boldTextStyle
import com.prinonia.businessapp.core.utils.DateFormat
import com.prinonia.businessapp.statement.domain.enums.DownloadStatus
import com.prinonia.businessapp.statement.domain.enums.StatementType

@Composable
fun DownloadHistoryItemRow(
    modifier: Modifier = Modifier,
    item: DownloadHistoryItem,
    onItemClick: (DownloadHistoryItem) -> Unit = {}
) {

    Row(modifier = modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // This when has no else branch, so adding a DownloadStatus value breaks compilation here
        // and in remarksTextStyle until both are updated; PROCESSING and LINK_EXPIRED share one
        // icon and differ only by remarks colour.
        val icon = when (item.status) {
            DownloadStatus.COMPLETED -> R.drawable.cat_download
            DownloadStatus.PROCESSING, DownloadStatus.LINK_EXPIRED -> R.drawable.cat_processing
            DownloadStatus.FAILED -> R.drawable.cat_failed
        }
        ThumbnailIconImage(width = 36f, height = 36f, iconRes = icon)

        // Weight 1f gives the text column all the width left after the icon and the optional
        // button, which pushes the button to the row's end.
        Column(modifier = Modifier.weight(1f).padding(horizontal = 8.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Any type other than SUMMARY_STATEMENT falls back to the detailed label; for example,
            // DETAILED_STATEMENT with dateRange "01/01/24 - 30/06/24" shows the detailed label, a
            // colon, then that range.
            val titleText = stringResource(if (item.type == StatementType.SUMMARY_STATEMENT) app.config3.R.string.summary_statement else app.config3.R.string.detailed_statement)
            Text(modifier = Modifier.padding(vertical = 2.dp), text = "$titleText: ${item.dateRange}", style = MaterialTheme.typography.boldTextStyle)
            // The raw request time goes through the imported reformatDateString with the
            // yyyyMMddTHHmmssSSSZ pattern before display.
            Text(modifier = Modifier.padding(top = 4.dp), text = item.requestTime.formatDateString(DateFormat.yyyyMMddTHHmmssSSSZ), style = MaterialTheme.typography.bodyTextStyle)
            Text(modifier = Modifier.padding(top = 6.dp), text = item.remarks, style = item.status.remarksTextStyle)
        }

        // Only finished statements can be downloaded
        if (item.status == DownloadStatus.COMPLETED) {
            Button(onClick = { onItemClick(item) }) {
                Icon(painter = painterResource(R.drawable.cat_download), contentDescription = null)
            }
        }
    }
}

@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun DownloadHistoryItemRowPreview() {
    DownloadHistoryItemRow(
        item = DownloadHistoryItem(
            requestTime = "03:15PM 07/08/24",
            dateRange = "01/01/24 - 30/06/24",
            remarks = "Expire on: 11:59PM 22/08/24",
            url = "downloadUrl",
            status = DownloadStatus.COMPLETED,
            type = StatementType.DETAILED_STATEMENT
        ),
        onItemClick = {}
    )
}

private val DownloadStatus.remarksTextStyle: TextStyle
    /**
     * The getter is marked Composable because MaterialTheme.typography can only be read during
     * composition.
     */
    @Composable get() {
        return when (this) {
            DownloadStatus.PROCESSING -> MaterialTheme.typography.secondaryTextStyle.copy(color = ColorPalette.processingColor)

            DownloadStatus.COMPLETED -> MaterialTheme.typography.secondaryTextStyle.copy(color = ColorPalette.successColor)

            DownloadStatus.FAILED -> MaterialTheme.typography.secondaryTextStyle.copy(color = ColorPalette.errorColor)

            DownloadStatus.LINK_EXPIRED -> MaterialTheme.typography.secondaryTextStyle.copy(
                color = ColorPalette.expiredColor
            )
        }
    }
