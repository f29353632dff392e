package app.addmoney

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.composables.SpannableText
import app.ui.theme.bodyStyle
import app.ui.theme.headingStyle

/*
 * The slots of the add-money result screens (absent from the tree; written from AddMoneyFinalScreen's
 * calls and the texts of ComposableSingletons beside it).
 */

@Composable
fun AddMoneySuccessIcon(@StringRes textRes: Int) {
    // The text comes from a string resource rendered by SpannableText in the heading style.
    SpannableText(resId = textRes, textStyle = MaterialTheme.typography.headingStyle)
}

@Composable
fun AddMoneyCompleteTitle() {
    // Uses the cashmanagement module's resources, not this package's.
    Text(stringResource(cashmanagement.R.string.add_money_status_title), style = MaterialTheme.typography.bodyStyle)
}

@Composable
fun AddMoneyFailureRow(@StringRes textRes: Int) {
    SpannableText(resId = textRes, textStyle = MaterialTheme.typography.headingStyle)
}

@Composable
fun AddMoneyFailureFooter(@StringRes titleRes: Int, @StringRes actionTextRes: Int, screenName: String) {
    // The tag includes screenName so tests can tell the footers of different screens apart, e.g.
    // tag_fail_screen_footer_addMoney.
    Column(modifier = Modifier.testTag("tag_fail_screen_footer_$screenName")) {
        Text(stringResource(titleRes), style = MaterialTheme.typography.headingStyle)
        Text(stringResource(actionTextRes), style = MaterialTheme.typography.bodyStyle)
    }
}
