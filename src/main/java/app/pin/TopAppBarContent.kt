/*
 * Renders the toolbar with the pin input title and maps its two actions to Back and Cancel events.
 */
package app.pin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.composables.Toolbar

private class TopAppBarContent(
    private val onEvent: (PinContract.PinEvent) -> Unit
) {
    @Composable
    fun Content(scope: RowScope) {
        // The argument order decides which toolbar callback sends Back and which sends Cancel.
        Toolbar(
            stringResource(R.string.pin_input_title),
            { onEvent(PinContract.PinEvent.Back) },
            { onEvent(PinContract.PinEvent.Cancel) })
    }
}
