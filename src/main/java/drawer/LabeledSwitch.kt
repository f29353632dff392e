package drawer

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ColorPalette

/**
 * A switch with an optional ON/OFF label before it. The caller owns the checked state: a tap is
 * reported through onCheckedChange (with the new value) and onToggle/onClick.
 */
@Composable
fun LabeledSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    enabled: Boolean = true,
    showLabel: Boolean = true,
    onCheckedChange: (Boolean) -> Unit = {},
    onToggle: () -> Unit = {},
    onClick: () -> Unit = {},
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        if (showLabel) {
            Text(
                text = if (checked) "ON" else "OFF",
                modifier = Modifier.padding(end = 8.dp).testTag("tag_labeled_switch_label"),
                color = if (checked) ColorPalette.teal else ColorPalette.gray,
                fontSize = 12.sp,
            )
        }
        Switch(
            checked = checked,
            onCheckedChange = { onCheckedChange(it); onToggle(); onClick() },
            modifier = Modifier.testTag("tag_labeled_switch"),
            enabled = enabled,
            colors = SwitchDefaults.colors(
                checkedThumbColor = ColorPalette.teal,
                checkedTrackColor = ColorPalette.paleMint,
                uncheckedThumbColor = ColorPalette.white,
                uncheckedTrackColor = ColorPalette.lightGray,
            ),
        )
    }
}
