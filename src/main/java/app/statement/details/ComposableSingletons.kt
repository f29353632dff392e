/*
 * Keeps one shared composable lambda for outlined button content, reused instead of recreated.
 */
package app.statement.details

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.theme.buttonLabel

internal object ComposableSingletons {
    /**
     * The RowScope receiver fits a button content slot; it renders the localized label in the
     * buttonLabel style.
     */
    val outlinedButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.outlined_button_label),
            style = MaterialTheme.typography.buttonLabel
        )
    }
}
