/*
 * Builds a transaction details panel from a title, a list of InfoData rows and a close callback.
 * TransactionDetailsView stacks HeaderSection, InfoSection and a footer slot in one Column, in
 * that order. The header gets the title, the close callback and the disabled flag; the info
 * section passes the rows to InfoTable with 16dp padding on each side. Two previews render the
 * same sample rows, one with the default footer and one that passes a footer explicitly.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.R
import app.common.RetainedAnnotation
import app.info.InfoData
import app.info.InfoTable
import app.ui.theme.ColorPalette
import app.ui.theme.titleStyle

@RetainedAnnotation
@Composable
@Preview(showBackground = true)
private fun TransactionDetailsViewPreview() {
    // Relies on the defaults, so the close button is enabled and the footer is the 16dp spacer.
    TransactionDetailsView(
        title = "Account Registration - Commission Received",
        transactionInfo = listOf(
            InfoData("Time", "3. 15pm 03/03/21", colSpan = 1),
            InfoData("Bank Name", "BRAC Bank"),
            InfoData("Total", "TK 1000.00", additionalValue = "TK 10"),
            InfoData("New Balance", "TK 570.00")
        ),
        onClose = {}
    )
}

@RetainedAnnotation
@Composable
@Preview(showBackground = true)
private fun TransactionDetailsViewWithFooterPreview() {
    // The explicit footer is the same 16dp spacer as the default, so this preview exercises the
    // footer parameter without changing the layout.
    TransactionDetailsView(
        title = "Account Registration - Commission Received",
        transactionInfo = listOf(
            InfoData("Time", "3. 15pm 03/03/21", colSpan = 1),
            InfoData("Bank Name", "BRAC Bank"),
            InfoData("Total", "TK 1000.00", additionalValue = "TK 10"),
            InfoData("New Balance", "TK 570.00")
        ),
        onClose = {},
        footer = { Spacer(modifier = Modifier.height(16.dp)) }
    )
}

@Composable
private fun HeaderSection(title: String, closeDisabled: Boolean, onClose: () -> Unit) {
  // SpaceBetween with a weighted title keeps the close button pinned to the end; the title takes
  // whatever width is left.
  Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
    // Titles longer than two lines are cut off with an ellipsis, so the header height stays
    // bounded.
    Text(text = title, modifier = Modifier.weight(1f).padding(vertical = 12.dp).testTag("transaction_details_title"), color = ColorPalette.surfaceContainer, overflow = TextOverflow.Ellipsis, maxLines = 2, style = MaterialTheme.typography.titleStyle)
    // When closeDisabled is true the button is disabled and taps never reach onClose.
    IconButton(onClick = { onClose() }, modifier = Modifier.testTag("transaction_details_close_button"), enabled = !closeDisabled) {
      Icon(
          painter = painterResource(R.drawable.ic_cancel),
          contentDescription = null,
          tint = ColorPalette.surface
      )
    }
  }
}

@Composable
private fun InfoSection(transactionInfo: List<InfoData>) {
  // The test tag is on this wrapping Column so UI tests can find the whole table by one tag.
  Column(modifier = Modifier.testTag("transaction_details_info_table")) {
    InfoTable(startPadding = 16.dp, endPadding = 16.dp, items = transactionInfo)
  }
}

@Composable
fun TransactionDetailsView(title: String, transactionInfo: List<InfoData>, closeDisabled: Boolean = false, onClose: () -> Unit, footer: @Composable () -> Unit = { Spacer(modifier = Modifier.height(16.dp)) }) {
  Column {
    HeaderSection(title = title, closeDisabled = closeDisabled, onClose = onClose)
    InfoSection(transactionInfo = transactionInfo)
    footer()
  }
}
