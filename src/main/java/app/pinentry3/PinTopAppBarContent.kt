/*
 * Renders the pin-input toolbar with a localized title, and sends Cancel when the navigation icon
 * is clicked and Confirm when the drawer control is clicked.
 */
package app.pinentry3

import androidx.compose.ui.res.stringResource
import app.ui.composables.Toolbar
import androidx.compose.foundation.layout.RowScope as x0_2
import cashmanagement.R
import androidx.compose.runtime.Composable as j_2

private class PinTopAppBarContent(
    private val onEvent: (PinEntry.Event) -> Unit,
) {
    @j_2
    fun content(topAppBar: x0_2) {
        // The title is read from string resources during composition, so it follows the current
        // configuration's language.
        Toolbar(
            title = stringResource(R.string.pin_input_title),
            navigationIconClick = { onEvent(PinEntry.Event.Cancel) },
            openDrawerClick = { onEvent(PinEntry.Event.Confirm) },
        )
    }
}
