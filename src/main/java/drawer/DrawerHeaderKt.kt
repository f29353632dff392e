/*
 * Draws the drawer's top bar as one full-width row, with a title on the left and a close button on
 * the right. The header keeps no state of its own. Tapping the button only calls the caller's
 * onCloseClick, so the caller decides what closing does.
 */
package drawer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.R
import app.common.RetainedAnnotation
import app.ui.theme.ColorPalette
import app.ui.theme.ComposeColors

@Composable
fun DrawerHeader(modifier: Modifier = Modifier, onCloseClick: () -> Unit) {
    // SpaceBetween pushes the title to the start and the button to the end. The caller's modifier
    // comes first in the chain, and the fill-width and padding here are added after it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 24.dp,
                top = 40.dp,
                end = 24.dp,
                bottom = 16.dp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.drawer_header_title),
            style = ComposeColors.headerTitleStyle(MaterialTheme.typography),
        )
        // The button is fixed at 30 dp and the icon inside it has 5 dp padding, so the drawn icon
        // gets a 20 dp area. The test tag lets UI tests find and click the button.
        IconButton(
            onClick = onCloseClick,
            modifier = Modifier
                .size(30.dp)
                .testTag("tag_drawer_header_close_icon"),
            content = {
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(5.dp),
                    tint = ColorPalette.disabled,
                )
            }
        )
    }
}

@RetainedAnnotation
@Preview(name = "Drawer Header", showBackground = true)
@Composable
private fun DrawerHeaderPreview() {
    // An empty callback is enough here because the preview only renders the layout.
    DrawerHeader(
        onCloseClick = {}
    )
}
