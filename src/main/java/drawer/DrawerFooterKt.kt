/*
 * Draws a drawer's footer: a heading above a row holding two outlined, round-cornered buttons, one
 * for live chat and one for the helpline. Each button shows an icon and a label. A click only
 * calls the matching callback passed in by the caller. The footer and both buttons carry test tags
 * so UI tests can find them.
 */
package drawer

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.ui.theme.buttonTextStyle
import app.ui.theme.headingTextStyle
import app.pin2.R

/**
 * Both callbacks default to empty lambdas, so callers may pass only the click handlers they need.
 */
@Composable
fun DrawerFooter(
    modifier: Modifier = Modifier,
    onLiveChatClick: () -> Unit = {},
    onHelplineClick: () -> Unit = {},
) {
    // The caller's modifier comes first in the chain. Full width, 24dp side padding, 40dp bottom
    // padding and the test tag are then added after it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp, bottom = 40.dp)
            .testTag("tag_drawer_footer"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.drawer_footer_heading),
            style = MaterialTheme.typography.headingTextStyle()
        )
        // Puts 8dp of vertical space between the heading and the button row.
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both buttons share the same 25dp corner radius, 1dp border and background colours,
            // so a style change has to be made in both places.
            OutlinedButton(
                onClick = { onLiveChatClick() },
                modifier = Modifier.testTag("tag_drawer_footer_live_chat_button"),
                shape = RoundedCornerShape(25.dp),
                border = BorderStroke(1.dp, AppColors.buttonBorder),
                colors = ButtonDefaults.outlinedButtonColors(backgroundColor = AppColors.buttonBackground)
            ) {
                // The icon and label are split by a 4dp spacer.
                Image(painter = painterResource(R.drawable.ic_live_chat), contentDescription = "")
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = stringResource(R.string.drawer_footer_live_chat),
                    style = MaterialTheme.typography.buttonTextStyle()
                )
            }
            // Keeps the two buttons 12dp apart.
            Spacer(modifier = Modifier.width(12.dp))
            OutlinedButton(
                onClick = { onHelplineClick() },
                modifier = Modifier.testTag("tag_drawer_footer_call_helpline_button"),
                shape = RoundedCornerShape(25.dp),
                border = BorderStroke(1.dp, AppColors.buttonBorder),
                colors = ButtonDefaults.outlinedButtonColors(backgroundColor = AppColors.buttonBackground)
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_call_helpline),
                    contentDescription = ""
                )
                Spacer(modifier = Modifier.width(4.dp))
                // This label is a fixed literal rather than a string resource, so it stays the
                // same in every locale.
                Text(
                    text = "10101",
                    style = MaterialTheme.typography.buttonTextStyle()
                )
            }
        }
    }
}

@Preview(showBackground = true, name = "Drawer Footer")
@Composable
private fun DrawerFooterPreview() {
    // The preview relies on the default modifier and the default live chat callback.
    DrawerFooter(onHelplineClick = {})
}
