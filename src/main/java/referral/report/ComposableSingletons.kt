/*
 * Supplies two fixed button labels as RowScope composable lambdas, each showing a string resource
 * in the button style that ComposeColors derives from the current MaterialTheme typography.
 */
package referral.report

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.referral.injection.R
import app.ui.theme.ComposeColors

object ComposableSingletons {
    /**
     * Because it is a val in an object, one lambda instance is shared across recompositions rather
     * than rebuilt each time.
     */
    val `lambda-1`: @Composable RowScope.() -> Unit =
        @Composable {
            Text(
                stringResource(R.string.report_first_action),
                style = ComposeColors.buttonStyle(MaterialTheme.typography),

                )
        }
    val `lambda-2`: @Composable RowScope.() -> Unit =
        @Composable {
            Text(
                stringResource(R.string.report_second_action),
                style = ComposeColors.buttonStyle(MaterialTheme.typography),

                )
        }
}
