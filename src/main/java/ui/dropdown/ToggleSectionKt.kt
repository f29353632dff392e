/*
 * Lays out one row with a single-line text label on the left and a switch on the right, and ships
 * a design-time preview of it. Whether the switch is on comes entirely from the caller.
 */
package ui.dropdown

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.common.ExcludeFromKoverReport
import app.ui.theme.bodyTextStyle
import drawer.LabeledSwitch

/**
 * No state is held here: the switch shows the caller's checked value, and onToggle gets no new
 * value, so the caller must flip its own state for the switch to move.
 */
@Composable
fun ToggleSection(
    modifier: Modifier = Modifier,
    toggleLabel: String,
    checked: Boolean,
    textStyle: TextStyle = MaterialTheme.typography.bodyTextStyle,
    onToggle: () -> Unit
) {
    // SpaceBetween keeps the switch at the row's end, and CenterVertically lines it up with the
    // label.
    Row(
        modifier = modifier
            .testTag("tag_toggle_section"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label the width the switch leaves, so a long label ends in an
        // ellipsis instead of pushing the switch out.
        Text(
            text = toggleLabel,
            modifier = Modifier
                .padding(end = 8.dp)
                .weight(1f)
                .testTag("tag_toggle_label"),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle
        )
        LabeledSwitch(
            showLabel = false,
            checked = checked,
            onToggle = onToggle
        )
    }
}

@ExcludeFromKoverReport
@Composable
@Preview(showBackground = true)
private fun ToggleSectionPreview() {
    ToggleSection(
        toggleLabel = "Don’t show opening instructions next time",
        checked = true,
        onToggle = {}
    )
}
