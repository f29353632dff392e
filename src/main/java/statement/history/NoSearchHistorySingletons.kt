/*
 * Renders the label for the no-search-history button as a single Text, read from string resources
 * and styled with the theme's button label typography, in a lambda shaped to fit a button's
 * RowScope content slot.
 */
package statement.history

import app.config3.R as HomeContract
import app.ui.theme.buttonLabelStyle
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text

/**
 * The lambda is a mutable var, and its RowScope argument is never used.
 */
public object NoSearchHistorySingletons {
    // Button content: a single text label.
    public var `lambda1`: @Composable (RowScope) -> Unit = { it: RowScope ->
        Text(
            text = stringResource(HomeContract.string.no_search_history_button_label),
            style = MaterialTheme.typography.buttonLabelStyle(),
        )
    }
}
