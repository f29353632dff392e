/*
 * Lays out composable children in a fixed number of equal-width columns, filling each row left to
 * right before starting the next. VerticalGrid puts a custom Layout inside a Column and keeps one
 * MeasurePolicy per column count. The policy measures every child at the column width, uses the
 * tallest child plus 8 as a shared row height, and then places children by index. A preview shows
 * nine text items in three columns.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import app.common.RetainedAnnotation

@Composable
fun VerticalGrid(
    modifier: Modifier = Modifier,
    columns: Int = 3,
    content: @Composable () -> Unit,
) {
    Column(modifier = modifier) {
        // The policy is rebuilt only when the column count changes.
        val measurePolicy = remember(columns) {
            object : MeasurePolicy {
                override fun MeasureScope.measure(
                    measurables: List<Measurable>,
                    constraints: Constraints
                ): MeasureResult {
                    // Integer division drops the remainder: a maxWidth of 1000 with 3 columns
                    // gives 333 per column, leaving 1 pixel unused.
                    val width = constraints.maxWidth / columns
                    // Setting equal min and max widths forces every child to exactly the column
                    // width, while its height stays free.
                    val constraint = Constraints(minWidth = width, maxWidth = width)
                    val placeables = measurables.map {
                        it.measure(constraint)
                    }
                    // Every row uses the same height. With no children the height is 0 + 8 = 8.
                    val itemHeight = (placeables.maxOfOrNull { it.height } ?: 0) + 8
                    // Rounds up so a partial row still counts, for example 7 items in 3 columns
                    // gives 3 rows.
                    val totalRows = (placeables.size + columns - 1) / columns
                    val totalHeight = totalRows * itemHeight

                    return layout(width = constraints.maxWidth, height = totalHeight) {
                        // Each column keeps its own running y offset.
                        val yOffsets = Array(columns) { 0 }

                        // Index 4 with 3 columns goes to column 1 at y = itemHeight, because item
                        // 1 already advanced that column's offset.
                        placeables.forEachIndexed { index, placeable ->
                            val column =
                                index % columns

                            placeable.place(x = column * width, y = yOffsets[column])
                            yOffsets[column] += itemHeight
                        }
                    }
                }
            }
        }

        // Filling the width makes constraints.maxWidth the full available width that is split into
        // columns.
        Layout(
            content = content,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("tag_parent_layout"),
            measurePolicy = measurePolicy
        )
    }
}

@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun VerticalGridPreview() {
    VerticalGrid(
        modifier = Modifier.wrapContentSize(),
        columns = 3,
    ) {
        repeat(9) {
            BasicText(text = "Item $it")
        }
    }
}
