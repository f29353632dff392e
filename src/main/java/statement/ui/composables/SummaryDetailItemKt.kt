/*
 * Renders one summary card for a transaction type as a Compose composable, taking every value as
 * an already formatted string. A constrained top row sets the type label against the amount, an
 * optional commission row follows, and a transaction count row comes last. Two previews render the
 * card with and without the commission row.
 */
package statement.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.common.RetainedAnnotation
import app.ui.theme.summaryLabel
import app.ui.theme.summaryTitle
import app.ui.theme.summaryValue
import app.ui.theme.ColorPalette
import app.ui.theme.summaryAmount
import app.config3.R

/**
 * Stacks three rows in a Column with a background colour and padding; the caller must format all
 * values, since nothing here parses or converts them.
 */
@Composable
fun SummaryDetailItem(transactionType: String, transactionAmount: String, commission: String, transactionCount: String) {
  Column(modifier = Modifier.background(ColorPalette.textPrimary).padding(vertical = 12.dp, horizontal = 16.dp)) {
    ConstraintLayout(
      modifier = Modifier.fillMaxWidth()
        .padding(bottom = 2.dp)
    ) {
      val (transactionTypeRef, transactionAmountRef) = createRefs()
      Text(text = transactionType,
        modifier = Modifier.constrainAs(transactionTypeRef) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            // The type text ends 4dp before the amount's start and fills only that span, so a long
            // type wraps to two lines and then ellipsizes instead of running under the amount.
            end.linkTo(transactionAmountRef.start, margin = 4.dp)
            width = Dimension.fillToConstraints
          }
          .testTag("tag_transaction_summary_transaction_type"),
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = MaterialTheme.typography.summaryTitle)
      // The amount has no width constraint, so it takes its natural single-line width and the type
      // label gets whatever is left.
      Text(text = transactionAmount,
        modifier = Modifier.constrainAs(transactionAmountRef) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
          }
          .testTag("tag_transaction_summary_transaction_amount"),
        textAlign = TextAlign.End,
        maxLines = 1,
        style = MaterialTheme.typography.summaryAmount)
    }
    // The commission row is only shown when a commission was charged
    if (commission != "0.00") {
      // The visibility check is an exact string match, so "0", "0.0" or an empty string would
      // still show this row.
      Row(modifier = Modifier.padding(bottom = 2.dp)) {
        Text(text = stringResource(R.string.commission_label),
          modifier = Modifier.weight(1.0f).testTag("tag_transaction_summary_transaction_commission_label"),
          textAlign = TextAlign.Start,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = MaterialTheme.typography.summaryLabel)
        Text(text = commission,
          modifier = Modifier.weight(1.0f).testTag("tag_transaction_summary_transaction_commission"),
          textAlign = TextAlign.End,
          maxLines = 1,
          style = MaterialTheme.typography.summaryValue)
      }
    }
    // The count row has no condition and appears on every card.
    Row {
      Text(text = stringResource(R.string.transaction_count_label),
        modifier = Modifier.weight(1.0f).testTag("tag_transaction_summary_transaction_count_label"),
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.summaryLabel)
      Text(text = transactionCount,
        modifier = Modifier.weight(1.0f).testTag("tag_transaction_summary_transaction_count"),
        textAlign = TextAlign.End,
        maxLines = 1,
        style = MaterialTheme.typography.summaryValue)
    }
  }
}

/**
 * Commission "50.20" differs from "0.00", so this preview shows all three rows.
 */
@Composable
@RetainedAnnotation
@Preview(showBackground = true)
private fun SummaryDetailItemPreviewWithCommission() {
  SummaryDetailItem(transactionType = "ক্যাশ ইন",
    transactionAmount = "+ ৳2300.56",
    commission = "50.20",
    transactionCount = "16")
}

/**
 * Commission is exactly "0.00", so this preview shows only the type/amount row and the count row.
 */
@Composable
@RetainedAnnotation
@Preview(showBackground = true)
private fun SummaryDetailItemPreviewWithoutCommission() {
  SummaryDetailItem(transactionType = "ক্যাশ ইন",
    transactionAmount = "+ ৳7500.00",
    commission = "0.00",
    transactionCount = "16")
}
