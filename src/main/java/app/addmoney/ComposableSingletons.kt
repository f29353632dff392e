/*
 * Holds composable lambdas for the add-money result screens: a label and title for the success and
 * complete states, and a message row and footer text for the failure state. Each is stored as a
 * `@Composable () -> Unit` value, so it can be passed around and invoked inside a composition,
 * where `stringResource` and `MaterialTheme` are read.
 */
package app.addmoney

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
import cashmanagement.R
import app.ui.composables.SpannableText
import app.ui.theme.bodyStyle
import app.ui.theme.headingStyle

/**
 * Each lambda is created once, when the object is first accessed.
 */
object ComposableSingletons {

    /**
     * Renders the same resource and style as `completeIconLambda`, so changing one does not change
     * the other.
     */
    val successIconLambda: @Composable () -> Unit = {
        SpannableText(resId = R.string.add_money_status_label, textStyle = MaterialTheme.typography.headingStyle)
    }

    val successTitleLambda: @Composable () -> Unit = {
        Text(text = stringResource(R.string.add_money_status_title), style = MaterialTheme.typography.bodyStyle)
    }

    val failureRowLambda: @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // `weight(1f)` gives the message all the row width the icon does not use, and the end
            // padding keeps a 16dp gap before the icon.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp)
            ) {
                SpannableText(resId = R.string.add_money_failed_message, textStyle = MaterialTheme.typography.headingStyle)
            }
            Image(
                painter = painterResource(id = R.drawable.ic_no_response_error),
                contentDescription = stringResource(R.string.add_money_failed_message),
                modifier = Modifier
                    .align(alignment = Alignment.CenterVertically)
                    .testTag("tag_fail_icon_content_description")
            )
        }
    }

    val failureFooterLambda: @Composable () -> Unit = {
        Text(text = stringResource(R.string.add_money_failed_footer),modifier = Modifier.testTag("tag_fail_screen_footer_text"), style = MaterialTheme.typography.bodyStyle)
    }

    val completeIconLambda: @Composable () -> Unit = {
        SpannableText(resId = R.string.add_money_status_label, textStyle = MaterialTheme.typography.headingStyle)
    }

    /**
     * Same content as `successTitleLambda`, with the text passed positionally.
     */
    val completeTitleLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.add_money_status_title), style = MaterialTheme.typography.bodyStyle)
    }

}
