/*
 * Exposes one lazy-list item lambda that renders the home screen's empty state.
 */
package app.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.composables.DefaultEmptyView
import app.ui.theme.emptyStateText

object HomeScreenComposables {

    /**
     * The LazyItemScope receiver lets this be passed straight to a lazy list item, and the message
     * and style resolve during composition.
     */
    val homeScreenItem: @Composable LazyItemScope.() -> Unit = {
        DefaultEmptyView(
            message = stringResource(R.string.home_empty_message),
            style = MaterialTheme.typography.emptyStateText
        )
    }
}
