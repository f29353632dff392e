/*
 * Holds six prebuilt composable lambdas that render fixed text resources and one text-plus-icon
 * row. Because they are vals on an object, each lambda is built once and can be passed around as a
 * content slot. Every text takes its style from ComposeColors.textStyle applied to the current
 * MaterialTheme typography.
 */
package app.transfer.complete

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.composables.SpannableText
import app.ui.theme.ComposeColors
import cashmanagement.R

object ComposableSingletons {
    /**
     * The header goes through SpannableText, which takes the resource id itself rather than a
     * resolved string.
     */
    val lambda1: @Composable () -> Unit = {
        SpannableText(
            resId = R.string.transfer_money_final_header,
            textStyle = ComposeColors.textStyle(
                MaterialTheme.typography
            )
        )
    }
    /**
     * The action string is resolved with stringResource, so it is read from the current
     * configuration's resources.
     */
    val lambda2: @Composable () -> Unit = {
        Text(
            text = stringResource(
                id = R.string.transfer_money_final_action,
            ),
            style = ComposeColors.textStyle(MaterialTheme.typography)
        )
    }
    /**
     * The failure title sits on the left and the icon on the right, and SpaceBetween pushes them
     * to opposite ends of the full-width row.
     */
    val lambda3: @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f) gives the title all the width left after the icon, and the 16dp end
            // padding keeps wrapped text clear of the icon.
            Box(
                modifier = Modifier.weight(1f).padding(end = 16.dp)
            ) {
                SpannableText(
                    resId = R.string.transfer_money_fail_title,
                    textStyle = ComposeColors.textStyle(
                        MaterialTheme.typography
                    )
                )
            }
            // The icon reuses the failure message as its content description. Its test tag lets UI
            // tests find it, and Top alignment keeps it level with the first title line when the
            // title wraps.
            Image(
                painter = painterResource(id = R.drawable.ic_transfer_money_fail),
                contentDescription = stringResource(
                    id = R.string.transfer_money_fail_message
                ),
                modifier = Modifier.align(
                    Alignment.Top
                ).testTag("tag_fail_icon_content_description")
            )
        }
    }
    /**
     * The failure footer text is tagged so UI tests can locate it.
     */
    val lambda4: @Composable () -> Unit = {
        Text(
            text = stringResource(
                id = R.string.transfer_money_fail_message,
            ),
            modifier = Modifier.testTag("tag_fail_screen_footer_text"),
            style = ComposeColors.textStyle(MaterialTheme.typography)
        )
    }
    /**
     * Renders the same header content as lambda1.
     */
    val lambda5: @Composable () -> Unit = {
        SpannableText(
            resId = R.string.transfer_money_final_header,
            textStyle = ComposeColors.textStyle(
                MaterialTheme.typography
            )
        )
    }
    /**
     * Renders the same action text as lambda2.
     */
    val lambda6: @Composable () -> Unit = {
        Text(
            text = stringResource(
                id = R.string.transfer_money_final_action,
            ),
            style = ComposeColors.textStyle(MaterialTheme.typography)
        )
    }
}
