/*
 * Builds a full-width drawer row with an icon, a title and a LabeledSwitch pushed to the end edge,
 * plus two previews. The title also serves as the image's content description, and test tags mark
 * both the row and its title.
 */
package drawer

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.common.RetainedAnnotation
import app.pin2.IconResources
import app.ui.theme.bodyStyle

/**
 * checked defaults to true when omitted, while enabled has no default and must always be given.
 * The row holds no state of its own, so the caller owns the checked value and must recompose with
 * the new value after onToggle for the switch to move.
 */
@Composable
fun DrawerToggleItem(
    modifier: Modifier = Modifier,
    icon: Painter,
    title: String,
    checked: Boolean = true,
    enabled: Boolean,
    onToggle: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 16.dp)
            .testTag("tag_drawer_toggle_item"),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            painter = icon,
            contentDescription = title
        )

        Spacer(modifier = Modifier.width(8.dp))

        Text(
            text = title,
            modifier = Modifier.testTag("tag_drawer_toggle_item_title"),
            style = MaterialTheme.typography.bodyStyle,
        )

        // The weighted spacer takes all leftover width in the Row, so the switch sits at the end
        // edge whatever the title's length.
        Spacer(modifier = Modifier.weight(1f))

        // The Boolean passed to onCheckedChange is dropped and onToggle gets no argument, so the
        // caller must flip its own value itself.
        LabeledSwitch(
            checked = checked,
            enabled = enabled,
            onCheckedChange = { onToggle() }
        )
    }
}
/**
 * The two previews cover disabled with checked true and enabled with checked false. Because
 * onToggle is empty and checked is a constant, tapping the switch in a preview changes nothing.
 */
@RetainedAnnotation
@Preview(name = "Drawer Toggle Item Off with label", showBackground = true)
@Composable
private fun DrawerToggleItemOffPreview() {
    DrawerToggleItem(
        title = "Agent Status",
        icon = painterResource(IconResources.INFO_CIRCLE),
        checked = true,
        enabled = false,
        onToggle = {}
    )
}

@RetainedAnnotation
@Preview(name = "Drawer Toggle Item On", showBackground = true)
@Composable
private fun DrawerToggleItemOnPreview() {
    DrawerToggleItem(
        title = "English",
        icon = painterResource(IconResources.SUPPORT_AGENT),
        checked = false,
        enabled = true,
        onToggle = {}
    )
}
