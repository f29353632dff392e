/*
 * Lays out radio options in a grid of rows, each holding up to `columns` items in list order.
 * Selection is not kept here: a button is checked only when its option id equals the caller's
 * `selected` id, and a tap on either the button or the label row calls onSelect with that option.
 * The caller's `modifier` is applied to every row rather than to the outer Column.
 */
package app.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun RadioGroup(
    modifier: Modifier = Modifier,
    columns: Int = 3,
    options: List<RadioInfo>,
    selected: RadioInfo? = RadioInfo(Int.MIN_VALUE, ""),
    onSelect: (RadioInfo) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().testTag("tag_radio_group"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Row count is rounded up so a partly filled last row is still shown
        for (i in 0 until (options.size + columns - 1) / columns) {
            Row(
                modifier = modifier.fillMaxWidth().testTag("tag_radio_group_row"),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
            ) {
                for (j in 0 until columns) {
                    // Skips grid cells past the end of the list, which only occur in the last row.
                    if (i * columns + j < options.size) {
                        Row(
                            modifier = Modifier.testTag("tag_radio_item")
                                .padding(end = 8.dp)
                                .clickable { onSelect(options[i * columns + j]) },
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                        ) {
                            // A null `selected` leaves every button unchecked.
                            RadioButton(
                                options[i * columns + j].id == selected?.id,
                                { onSelect(options[i * columns + j]) },
                            )
                            Text(
                                text = options[i * columns + j].text,
                                modifier = Modifier.padding(end = 8.dp),
                                style = TextStyle(textAlign = androidx.compose.ui.text.style.TextAlign.Start),
                            )
                        }
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun RadioGroupPreview() {
    // No `selected` is passed, so the default applies and no button is checked.
    RadioGroup(
        options = listOf(RadioInfo(1, "Radio 1"), RadioInfo(2, "Radio 2"), RadioInfo(3, "Radio 3")),
        onSelect = {},
    )
}
