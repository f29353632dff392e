/*
 * Holds the blocks of the final link-account screen as composable lambdas on one object, each
 * drawing a single piece: title, subtitle, message text, or a failure row with an icon. Every
 * block is a var, so any code in the module can swap one, and later compositions draw the
 * replacement. Nothing here decides which blocks appear or in what order.
 */
package app.linkaccount.complete

import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cashmanagement.R
import androidx.compose.foundation.Image
import app.ui.composables.SpannableText
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import app.ui.theme.ComposeColors

internal object LinkAccountFinalScreenSingletons {
    /** The screen reads the blocks through this name. */
    val instance get() = this

    /**
     * Despite the name it draws no icon, only the final message as spannable text in the themed
     * text style.
     */
    var leadingIconLambda: @Composable () -> Unit = { SpannableText(Modifier, R.string.link_account_final_message, ComposeColors.textStyle(MaterialTheme.typography), null) }

    var titleTextLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.link_account_final_title), style = ComposeColors.textStyle(MaterialTheme.typography))
    }

    var failureMessageRowLambda: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.Start
        ) {
            // Weight 1f gives the box all the width the image leaves over, so the text wraps
            // before the icon; the 16dp end padding keeps a gap between them.
            Box(
                modifier = Modifier.weight(1f)
                    .padding(end = 16.dp)
            ) {
                SpannableText(
                    Modifier, R.string.link_account_fail_message, ComposeColors.textStyle(MaterialTheme.typography), null
                )
            }

            // Top alignment pins the icon to the first line when the message wraps onto several
            // lines; the description string is what screen readers announce.
            Image(
                painterResource(R.drawable.ic_link_account_fail),
                "Link account fail",
                Modifier.align(Alignment.Top),
            )
        }
    }

    var subtitleTextLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.link_account_final_subtitle), style = ComposeColors.textStyle(MaterialTheme.typography))
    }

    /**
     * Draws the failure message as text, not an icon.
     */
    var errorIconLambda: @Composable () -> Unit = {
        SpannableText(Modifier, R.string.link_account_fail_message, ComposeColors.textStyle(MaterialTheme.typography), null)
    }

    /**
     * Same title string as titleTextLambda, but centred and without the themed text style.
     */
    var errorTextLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.link_account_final_title), textAlign = TextAlign.Center)
    }

    /**
     * Builds the same Row layout as failureMessageRowLambda.
     */
    var failureMessageColumnLambda: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.Start
        ) {
            Box(
                modifier = Modifier.weight(1f)
                    .padding(end = 16.dp)
            ) {
                SpannableText(
                    Modifier, R.string.link_account_fail_message, ComposeColors.textStyle(MaterialTheme.typography), null
                )
            }

            Image(
                painterResource(R.drawable.ic_link_account_fail),
                "Link account fail",
                Modifier.align(Alignment.Top),
            )
        }
    }

    /**
     * Subtitle string, centred and without the themed text style.
     */
    var footerTextLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.link_account_final_subtitle), textAlign = TextAlign.Center)
    }
}
