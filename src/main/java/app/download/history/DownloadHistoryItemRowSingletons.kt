/*
 * Holds a stored composable lambda for a row's content that shows one localized label in the
 * theme's button text style. The lambda passes its RowScope receiver on to ItemRowContent.Content,
 * which draws the Text.
 */
package app.download.history

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R as HomeContract
import app.ui.theme.buttonTextStyle

internal object DownloadHistoryItemRowSingletons {
    /**
     * Because this is a val on an object, it is created once and the same lambda instance is
     * handed to every caller.
     */
    internal val itemRowContent: @Composable (RowScope.() -> Unit) = { ItemRowContent.Content(this) }

    internal object ItemRowContent {

        // Label shown inside the row's text button
        @Composable
        fun Content(
            rowScope: RowScope
        ) {
            Text(
                text = stringResource(HomeContract.string.download_history_item_button),
                style = MaterialTheme.typography.buttonTextStyle
            )
        }
    }
}
