/*
 * Lays out a list of InfoData entries as a table of rows separated by horizontal dividers, where
 * an entry with colSpan 2 fills a whole row and any other entry takes half a row. The InfoTable
 * composable walks the list once with a manual index, pairing an entry with the next one when that
 * next entry has colSpan exactly 1, and otherwise filling the empty half with a weighted Spacer.
 * Each cell is drawn by infoBox with the shared text styles. Optional vertical dividers mark the
 * outer edges and the split between halves. Two previews render the same six entries, without and
 * with edge borders.
 */
package app.info

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.common.RetainedAnnotation
import app.ui.theme.ColorPalette
import app.ui.theme.ComposeColors
import androidx.compose.material.MaterialTheme

/**
 * Styles and paddings apply to every cell; startPadding and endPadding pad only the outer side of
 * each cell, while the inner side of a paired cell uses a fixed 20dp; showDivider controls the
 * centre line of half-width rows and showBorder controls the lines on the left and right edges.
 */
@Composable
fun InfoTable(
    headingStyle: TextStyle = ComposeColors.headingTextStyle(MaterialTheme.typography),
    valueStyle: TextStyle = ComposeColors.valueTextStyle(MaterialTheme.typography),
    additionalValueStyle: TextStyle = ComposeColors.additionalValueTextStyle(MaterialTheme.typography),
    startPadding: Dp = 30.dp,
    endPadding: Dp = 30.dp,
    items: List<InfoData>,
    showDivider: Boolean = true,
    showBorder: Boolean = false,
) {
    // An empty list emits nothing at all, not even the top divider.
    if (items.isNotEmpty()) {
        Column(modifier = Modifier.fillMaxWidth().testTag("tag_info_table")) {
            // Min intrinsic height makes each row as tall as its tallest cell, so the
            // fillMaxHeight vertical dividers inside it stretch to the full row height.
            val rowModifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min)
                .testTag("tag_info_table_row")

            // Top rule of the table; every row then adds its own rule underneath, so N rows give
            // N+1 horizontal lines.
            Divider(color = ColorPalette.divider)
            var index = 0
            // A while loop is used because one pass may consume two entries when they share a row.
            while (index < items.size) {
                // Only colSpan exactly 2 gets a full row; any other value, such as 0 or 3, falls
                // to the half-width branch.
                if (items[index].colSpan == 2) {
                    Row(modifier = rowModifier) {
                        if (showBorder) {
                            Divider(
                                modifier = Modifier.fillMaxHeight().width(1.dp),
                                color = ColorPalette.divider
                            )
                        }
                        // The single weighted cell takes the whole row width between the optional
                        // edge borders.
                        infoBox(
                            modifier = Modifier.padding(
                                start = startPadding, end = endPadding
                            ).padding(vertical = 20.dp).weight(1f)
                                .wrapContentWidth(Alignment.Start),
                            heading = items[index].heading,
                            headingStyle = headingStyle,
                            value = items[index].value,
                            valueStyle = valueStyle,
                            additionalValue = items[index].additionalValue,
                            additionalValueStyle = additionalValueStyle,
                            expandable = items[index].isCopyable,
                            hidable = items[index].isHidable
                        )
                        if (showBorder) {
                            Divider(
                                modifier = Modifier.fillMaxHeight().width(1.dp),
                                color = ColorPalette.divider
                            )
                        }
                    }
                } else {
                    Row(modifier = rowModifier) {
                        if (showBorder) {
                            Divider(
                                modifier = Modifier.fillMaxHeight().width(1.dp),
                                color = ColorPalette.divider
                            )
                        }
                        // Left half: weight 1f with fill true, matched by the right cell or the
                        // Spacer, gives each half an equal share of the width.
                        infoBox(
                            modifier = Modifier.padding(start = startPadding, end = 20.dp)
                                .padding(vertical = 20.dp).weight(1f, true)
                                .wrapContentWidth(Alignment.Start),
                            heading = items[index].heading,
                            headingStyle = headingStyle,
                            value = items[index].value,
                            valueStyle = valueStyle,
                            additionalValue = items[index].additionalValue,
                            additionalValueStyle = additionalValueStyle,
                            expandable = items[index].isCopyable,
                            hidable = items[index].isHidable
                        )
                        // A following single-column item shares this row; otherwise the row is padded out
                        if (index + 1 < items.size && items[index + 1].colSpan == 1) {
                            // The centre divider depends on showDivider, not showBorder, so edge
                            // borders and the centre line can be switched independently.
                            if (showDivider) {
                                Divider(
                                    modifier = Modifier.fillMaxHeight().width(1.dp),
                                    color = ColorPalette.divider
                                )
                            }
                            // Advances to the partner entry before reading it, so the index
                            // increment at the end of the loop then moves past both entries.
                            index += 1
                            infoBox(
                                modifier = Modifier.padding(start = 20.dp, end = endPadding)
                                    .padding(vertical = 20.dp).weight(1f, true)
                                    .wrapContentWidth(Alignment.Start),
                                heading = items[index].heading,
                                headingStyle = headingStyle,
                                value = items[index].value,
                                valueStyle = valueStyle,
                                additionalValue = items[index].additionalValue,
                                additionalValueStyle = additionalValueStyle,
                                expandable = items[index].isCopyable,
                                hidable = items[index].isHidable
                            )
                        } else {
                            // The centre line is still drawn when the left cell has no partner,
                            // which keeps the half-width look of a lone entry.
                            if (showDivider) {
                                Divider(
                                    modifier = Modifier.fillMaxHeight().width(1.dp),
                                    color = ColorPalette.divider
                                )
                            }
                            // Takes the right half so the lone cell stays at half width instead of
                            // stretching across the row.
                            Spacer(modifier = Modifier.weight(1f, true))
                        }
                        if (showBorder) {
                            Divider(
                                modifier = Modifier.fillMaxHeight().width(1.dp),
                                color = ColorPalette.divider
                            )
                        }
                    }
                }
                // Moves past the current entry; together with the earlier increment, a paired row
                // advances the index by 2.
                index += 1
                Divider(color = ColorPalette.divider)
            }
        }
    }
}

@RetainedAnnotation
@Preview(showBackground = true)
@Composable
fun InfoTablePreview() {
    // Traced through the loop, these entries give five rows: Time alone (the next entry has
    // colSpan 2), Bank Name full width, Total with New Balance, Transaction ID full width, and the
    // last Time alone with a Spacer.
    val items = listOf(
        InfoData(
            heading = "Time",
            value = "3. 15pm 03/03/21",
            colSpan = 1
        ), InfoData(
            heading = "Bank Name",
            value = "BRAC Bank",
            colSpan = 2
        ), InfoData(
            heading = "Total",
            value = "TK 1000.00",
            additionalValue = "TK 10",
            colSpan = 1
        ), InfoData(
            heading = "New Balance",
            value = "TK 570.00",
            isHidable = true,
            colSpan = 1
        ), InfoData(
            heading = "Transaction ID",
            value = "2343333333999999333333333333333443555555555555",
            isCopyable = true,
            colSpan = 2
        ), InfoData(
            heading = "Time",
            value = "3. 15pm 03/03/21",
            colSpan = 1
        )
    )
    // The paddings passed here equal the defaults, and the centre dividers appear because
    // showDivider defaults to true.
    Surface { InfoTable(startPadding = 30.dp, endPadding = 30.dp, items = items) }
}

@RetainedAnnotation
@Preview(showBackground = true)
@Composable
fun InfoTableWithBorderPreview() {
    // Same entries as the first preview, so the row layout is identical and only the edge borders
    // differ.
    val items = listOf(
        InfoData(
            heading = "Time",
            value = "3. 15pm 03/03/21",
            colSpan = 1
        ), InfoData(
            heading = "Bank Name",
            value = "BRAC Bank",
            colSpan = 2
        ), InfoData(
            heading = "Total",
            value = "TK 1000.00",
            additionalValue = "TK 10",
            colSpan = 1
        ), InfoData(
            heading = "New Balance",
            value = "TK 570.00",
            isHidable = true,
            colSpan = 1
        ), InfoData(
            heading = "Transaction ID",
            value = "2343333333999999333333333333333443555555555555",
            isCopyable = true,
            colSpan = 2
        ), InfoData(
            heading = "Time",
            value = "3. 15pm 03/03/21",
            colSpan = 1
        )
    )
    // The 8dp outer padding leaves a gap around the table so the left and right edge borders are
    // not drawn against the preview edge.
    Surface(modifier = Modifier.padding(8.dp)) {
        InfoTable(
            startPadding = 30.dp, endPadding = 30.dp, items = items, showBorder = true
        )
    }

}
