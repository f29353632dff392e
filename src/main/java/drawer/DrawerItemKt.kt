/*
 * Draws one tappable drawer entry: an icon, an 8 dp gap and a title in a full-width row. The whole
 * row is the click target, and it shows no press indication. The caller supplies the painter, the
 * text and onClick.
 */
package drawer

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.R
import app.common.RetainedAnnotation
import app.ui.theme.ComposeColors

@Composable
fun DrawerItem(
    modifier: Modifier = Modifier,
    icon: Painter,
    title: String,
    onClick: () -> Unit,
) {
    // remember keeps the same interaction source across recompositions, so clickable is not handed
    // a new one each time.
    val interactionSource = remember { MutableInteractionSource() }
    // clickable comes before padding in the chain, so taps on the 24 dp side padding and the 16 dp
    // top and bottom padding still count as clicks on the row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            )
            .padding(horizontal = 24.dp, vertical = 16.dp)
            .testTag("tag_drawer_item"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title also serves as the image's content description, so screen readers announce the
        // icon by the item's text.
        Image(
            painter = icon,
            contentDescription = title,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = title,
            modifier = Modifier.testTag("tag_drawer_item_title"),
            style = ComposeColors.itemTitleStyle(MaterialTheme.typography),
        )
    }
}

@RetainedAnnotation
@Preview(name = "Drawer Item", showBackground = true)
@Composable
private fun DrawerItemPreview() {
    // Uses the home icon and a fixed "Home" label to render one sample row.
    DrawerItem(
        icon = painterResource(R.drawable.ic_home),
        title = "Home",
        onClick = {},
    )
}
