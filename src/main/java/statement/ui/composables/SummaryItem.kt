/*
 * Draws one summary row: a label and a value side by side, with optional composables before and
 * after them. A ConstraintLayout chains three rows horizontally. The start and trailing slots wrap
 * their content, and the middle text row stretches across the width left between them. Callers can
 * restyle the text and background, and the row reacts to taps only while it is marked selected.
 */
package statement.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.prinonia.businessapp.R
import app.ui.theme.ColorPalette
import app.ui.theme.labelTextStyle
import app.ui.theme.valueTextStyle

/**
 * Every parameter except label and value has a default, so a bare call draws plain text on
 * ColorPalette.white with empty slots and no tap handling.
 */
@Composable
fun SummaryItem(
    label: String,
    value: String,
    labelStyle: TextStyle = MaterialTheme.typography.labelTextStyle,
    valueStyle: TextStyle = MaterialTheme.typography.valueTextStyle,
    backgroundColor: Color = ColorPalette.white,
    selected: Boolean = false,
    startContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    onClick: () -> Unit = {}
) {
    // Background comes before padding, so the color also fills the 16 dp inset. Because clickable
    // uses enabled = selected, onClick runs only while selected is true, and with the default
    // false, taps do nothing.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .clickable(
                enabled = selected,
                onClick = { onClick() },
            )
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .testTag("tag_transaction_summary_item")
    ) {
        // Each reference is linked to its neighbours' edges, which forms a horizontal chain of
        // start slot, text row and trailing slot across the parent.
        val (startRef, textRef, trailingRef) = createRefs()

        Row(
            modifier = Modifier
                .constrainAs(startRef) {
                    start.linkTo(parent.start)
                    // The 4 dp gap is added only when startContent exists, so an empty slot
                    // collapses to zero width with no stray margin before the label.
                    end.linkTo(textRef.start, margin = if (startContent != null) 4.dp else 0.dp)
                    bottom.linkTo(parent.bottom)
                    top.linkTo(parent.top)
                    width = Dimension.wrapContent
                }
                .testTag("tag_transaction_summary_item_start_content"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            startContent?.invoke()
        }

        Row(
            modifier = Modifier
                .constrainAs(textRef) {
                    start.linkTo(startRef.end)
                    end.linkTo(trailingRef.start)
                    bottom.linkTo(parent.bottom)
                    top.linkTo(parent.top)
                    // fillToConstraints makes the text row exactly as wide as the space between
                    // the two wrapped slots, which gives the weighted label a bounded width to
                    // fill.
                    width = Dimension.fillToConstraints
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Row measures the unweighted value first, and weight(1f) then gives the label all the
            // remaining width. This pushes the value to the right edge, and a long label wraps
            // rather than squeezing the value.
            Text(
                text = label,
                modifier = Modifier
                    .weight(1f)
                    .testTag("tag_transaction_summary_item_label"),
                style = labelStyle
            )
            Text(
                text = value,
                modifier = Modifier
                    .testTag("tag_transaction_summary_item_text"),
                textAlign = TextAlign.End,
                style = valueStyle
            )
        }

        Row(
            modifier = Modifier
                .constrainAs(trailingRef) {
                    // The 6 dp gap appears only when trailingContent is given, mirroring the start
                    // slot's rule.
                    start.linkTo(textRef.end, margin = if (trailingContent != null) 6.dp else 0.dp)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    top.linkTo(parent.top)
                    width = Dimension.wrapContent
                }
                .testTag("tag_transaction_summary_item_trailing_content"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            trailingContent?.invoke()
        }
    }
}

/**
 * Shows the default styling with only the label and value set.
 */
@Preview(showBackground = true)
@Composable
private fun SummaryItemPreview() {
    SummaryItem(label = "শুরুর লেনদেন", value = "৳7500.00")
}

@Preview(showBackground = true)
@Composable
private fun SummaryItemWithContentsPreview() {
    SummaryItem(
        label = "Commission",
        value = "৳7.50",
        backgroundColor = ColorPalette.rippleDefault,
        startContent = {
            PaidCommissionBadge()
        },
        trailingContent = {
            Image(
                modifier = Modifier.size(14.dp),
                painter = painterResource(id = R.drawable.info),
                contentDescription = ""
            )
        },
    )
}
